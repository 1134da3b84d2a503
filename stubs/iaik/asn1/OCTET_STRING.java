// Stands in for IAIK-JCE: the ASN.1 OCTET STRING.
package iaik.asn1;

import org.bouncycastle.asn1.ASN1Primitive;
import org.bouncycastle.asn1.DEROctetString;
import org.bouncycastle.util.encoders.Hex;

public class OCTET_STRING extends ASN1Object {

	private final byte[] value;

	public OCTET_STRING(byte[] value) {
		super(4);
		this.value = value.clone();
	}

	public byte[] getWholeValue() {
		return value.clone();
	}

	/**
	 * hex true prints the value in hex, false as the generic ASN.1 dump.
	 */
	public String toString(boolean hex) {
		return hex ? Hex.toHexString(value) : toString();
	}

	ASN1Primitive toPrimitive() {
		return new DEROctetString(value);
	}
}
