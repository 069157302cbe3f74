package app.engine;

import com.google.crypto.tink.subtle.EngineWrapper;

import java.security.GeneralSecurityException;
import java.security.NoSuchAlgorithmException;
import java.security.Provider;

import javax.crypto.NoSuchPaddingException;

/** Tink's {@code EngineWrapper}, whose {@code getInstance} its callers call as {@code create}. */
public interface EngineLookup extends EngineWrapper<Object> {
    /** The JCE engine for the algorithm, from the provider, or from the default ones for null. */
    Object create(String algorithm, Provider provider) throws NoSuchAlgorithmException, NoSuchPaddingException;

    @Override
    default Object getInstance(String algorithm, Provider provider) throws GeneralSecurityException {
        return create(algorithm, provider);
    }
}
