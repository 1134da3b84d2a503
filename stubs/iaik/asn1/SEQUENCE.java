// Stands in for IAIK-JCE: the ASN.1 SEQUENCE.
package iaik.asn1;

import org.bouncycastle.asn1.ASN1Primitive;
import org.bouncycastle.asn1.DERSequence;

public class SEQUENCE extends ConstructedType {

	public SEQUENCE() {
		super(16);
	}

	ASN1Primitive toPrimitive() {
		return new DERSequence(toVector());
	}
}
