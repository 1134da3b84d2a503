// Stands in for IAIK-JCE: the ASN.1 UTF8String.
package iaik.asn1;

import org.bouncycastle.asn1.ASN1Primitive;
import org.bouncycastle.asn1.DERUTF8String;

public class UTF8String extends ASN1Object {

	private final String value;

	public UTF8String(String value) {
		super(12);
		this.value = value;
	}

	ASN1Primitive toPrimitive() {
		return new DERUTF8String(value);
	}

	public String toString() {
		return value;
	}
}
