// Stands in for IAIK-JCE: the ASN.1 IA5String.
package iaik.asn1;

import org.bouncycastle.asn1.ASN1Primitive;
import org.bouncycastle.asn1.DERIA5String;

public class IA5String extends ASN1Object {

	private final String value;

	public IA5String(String value) {
		super(22);
		this.value = value;
	}

	ASN1Primitive toPrimitive() {
		return new DERIA5String(value);
	}

	public String toString() {
		return value;
	}
}
