// Stands in for IAIK-JCE: the ASN.1 OBJECT IDENTIFIER.
package iaik.asn1;

import org.bouncycastle.asn1.ASN1ObjectIdentifier;
import org.bouncycastle.asn1.ASN1Primitive;

/**
 * Equal to every ObjectID with the same dotted id; the name is only printed.
 */
public class ObjectID extends ASN1Object {

	private final ASN1ObjectIdentifier id;
	private final String name;

	public ObjectID(String id, String name) {
		super(6);
		this.id = new ASN1ObjectIdentifier(id);
		this.name = name;
	}

	ASN1Primitive toPrimitive() {
		return id;
	}

	public boolean equals(Object obj) {
		return obj instanceof ObjectID && ((ObjectID) obj).id.equals(id);
	}

	public int hashCode() {
		return id.hashCode();
	}

	public String toString() {
		return name == null ? id.getId() : name + " (" + id.getId() + ")";
	}
}
