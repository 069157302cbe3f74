package ly.img.android.pesdk.utils;

/**
 * One unit with an amount. Equality compares unit identity and amount.
 */
public final class DurationPart extends Object {
	public final DurationConverter unit;
	public final long amount;

	public DurationPart(DurationConverter converter, long l) {
		super();
		this.unit = converter;
		this.amount = l;
	}

	@Override
	public final boolean equals(Object object) {
		if (this == object) {
			return true;
		} else if (!(object instanceof DurationPart)) {
			return false;
		} else {
			DurationPart duration = (DurationPart) object;
			return this.unit == duration.unit && this.amount == duration.amount;
		}
	}

	@Override
	public final int hashCode() {
		return ((this.unit.hashCode() * 31) + Long.hashCode(this.amount));
	}

	@Override
	public final String toString() {
		return "Part(converter=" + this.unit + ", value=" + this.amount + ")";
	}
}
