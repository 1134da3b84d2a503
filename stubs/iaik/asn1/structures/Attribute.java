// Stands in for IAIK-JCE: an Attribute, SEQUENCE { type, SET OF values }.
package iaik.asn1.structures;

import iaik.asn1.ASN1Object;
import iaik.asn1.ObjectID;
import iaik.asn1.SEQUENCE;
import iaik.asn1.SET;

public class Attribute {

	private ObjectID type;
	private ASN1Object[] values;

	public Attribute(ObjectID type, ASN1Object[] values) {
		this.type = type;
		this.values = values;
	}

	public ASN1Object toASN1Object() {
		SET set = new SET();
		for (int i = 0; i < values.length; i++) {
			set.addComponent(values[i]);
		}
		SEQUENCE seq = new SEQUENCE();
		seq.addComponent(type);
		seq.addComponent(set);
		return seq;
	}
}
