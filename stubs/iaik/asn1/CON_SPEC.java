// Stands in for IAIK-JCE: the explicit context-specific tag [tag].
package iaik.asn1;

import org.bouncycastle.asn1.ASN1Primitive;
import org.bouncycastle.asn1.DERTaggedObject;

/**
 * Component 0 is the tagged value.
 */
public class CON_SPEC extends ConstructedType {

	public CON_SPEC(int tag, ASN1Object value) {
		super(tag);
		addComponent(value);
	}

	ASN1Primitive toPrimitive() {
		return new DERTaggedObject(true, getAsnType().getTag(), getComponentAt(0).toPrimitive());
	}
}
