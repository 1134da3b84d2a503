// Stands in for IAIK-JCE: an ASN.1 value; its DER form is written by Bouncy Castle.
package iaik.asn1;

import org.bouncycastle.asn1.ASN1Primitive;
import org.bouncycastle.asn1.util.ASN1Dump;

public abstract class ASN1Object {

	private final ASN asnType;

	protected ASN1Object(int tag) {
		asnType = new ASN(tag);
	}

	public ASN getAsnType() {
		return asnType;
	}

	/**
	 * The Bouncy Castle value that DerCoder encodes.
	 */
	abstract ASN1Primitive toPrimitive();

	public String toString() {
		return ASN1Dump.dumpAsString(toPrimitive());
	}
}
