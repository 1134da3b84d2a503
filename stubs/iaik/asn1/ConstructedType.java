// Stands in for IAIK-JCE: an ASN.1 value made of components.
package iaik.asn1;

import java.util.ArrayList;

import org.bouncycastle.asn1.ASN1EncodableVector;

public abstract class ConstructedType extends ASN1Object {

	private final ArrayList<ASN1Object> components = new ArrayList<ASN1Object>();

	protected ConstructedType(int tag) {
		super(tag);
	}

	public void addComponent(ASN1Object component) {
		components.add(component);
	}

	public int countComponents() {
		return components.size();
	}

	public ASN1Object getComponentAt(int index) {
		return components.get(index);
	}

	ASN1EncodableVector toVector() {
		ASN1EncodableVector vector = new ASN1EncodableVector();
		for (ASN1Object component : components) {
			vector.add(component.toPrimitive());
		}
		return vector;
	}
}
