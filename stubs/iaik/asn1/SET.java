// Stands in for IAIK-JCE: the ASN.1 SET, whose components DER writes in sorted order.
package iaik.asn1;

import org.bouncycastle.asn1.ASN1Primitive;
import org.bouncycastle.asn1.DERSet;

public class SET extends ConstructedType {

	public SET() {
		super(17);
	}

	ASN1Primitive toPrimitive() {
		return new DERSet(toVector());
	}
}
