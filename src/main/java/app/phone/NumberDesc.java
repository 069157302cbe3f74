package app.phone;

import com.google.i18n.phonenumbers.Phonemetadata;

/** libphonenumber's {@code PhoneNumberDesc} as its matcher reads it: the national number pattern. */
public final class NumberDesc {
    public final String pattern;

    public NumberDesc(Phonemetadata.PhoneNumberDesc desc) {
        this.pattern = desc.getNationalNumberPattern();
    }
}
