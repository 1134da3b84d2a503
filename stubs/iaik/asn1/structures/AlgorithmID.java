// Stands in for IAIK-JCE: an AlgorithmIdentifier, SEQUENCE { algorithm, parameters OPTIONAL }.
package iaik.asn1.structures;

import iaik.asn1.ASN1Object;
import iaik.asn1.ObjectID;
import iaik.asn1.SEQUENCE;

public class AlgorithmID {

	private ObjectID algorithm;
	private ASN1Object parameters;

	/**
	 * The parameters are left out.
	 */
	public AlgorithmID(ObjectID algorithm) {
		this.algorithm = algorithm;
	}

	public AlgorithmID(ASN1Object obj) {
		SEQUENCE seq = (SEQUENCE) obj;
		algorithm = (ObjectID) seq.getComponentAt(0);
		if (seq.countComponents() > 1) {
			parameters = seq.getComponentAt(1);
		}
	}

	public ASN1Object toASN1Object() {
		SEQUENCE seq = new SEQUENCE();
		seq.addComponent(algorithm);
		if (parameters != null) {
			seq.addComponent(parameters);
		}
		return seq;
	}

	public String toString() {
		return algorithm.toString();
	}
}
