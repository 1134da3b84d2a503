// Stands in for IAIK-JCE: the ASN.1 INTEGER.
package iaik.asn1;

import java.math.BigInteger;

import org.bouncycastle.asn1.ASN1Integer;
import org.bouncycastle.asn1.ASN1Primitive;

public class INTEGER extends ASN1Object {

	private final BigInteger value;

	public INTEGER(BigInteger value) {
		super(2);
		this.value = value;
	}

	public BigInteger getValue() {
		return value;
	}

	ASN1Primitive toPrimitive() {
		return new ASN1Integer(value);
	}
}
