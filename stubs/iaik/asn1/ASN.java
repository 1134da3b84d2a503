// Stands in for IAIK-JCE: the tag of an ASN.1 type, and the SEQUENCE OF builder.
package iaik.asn1;

import java.util.Vector;

public class ASN {

	private final int tag;

	public ASN(int tag) {
		this.tag = tag;
	}

	public int getTag() {
		return tag;
	}

	/**
	 * Each element must be an ASN1Type; it is added as its toASN1Object().
	 */
	public static SEQUENCE createSequenceOf(Vector elements) throws CodingException {
		SEQUENCE seq = new SEQUENCE();
		for (int i = 0; i < elements.size(); i++) {
			seq.addComponent(((ASN1Type) elements.get(i)).toASN1Object());
		}
		return seq;
	}
}
