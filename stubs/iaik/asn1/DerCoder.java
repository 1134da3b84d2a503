// Stands in for IAIK-JCE: DER bytes to ASN1Object and back, handed on to Bouncy Castle.
package iaik.asn1;

import java.io.IOException;

import org.bouncycastle.asn1.ASN1Encodable;
import org.bouncycastle.asn1.ASN1Encoding;
import org.bouncycastle.asn1.ASN1IA5String;
import org.bouncycastle.asn1.ASN1Integer;
import org.bouncycastle.asn1.ASN1ObjectIdentifier;
import org.bouncycastle.asn1.ASN1OctetString;
import org.bouncycastle.asn1.ASN1Primitive;
import org.bouncycastle.asn1.ASN1Sequence;
import org.bouncycastle.asn1.ASN1Set;
import org.bouncycastle.asn1.ASN1TaggedObject;
import org.bouncycastle.asn1.ASN1UTF8String;
import org.bouncycastle.asn1.BERTags;

public class DerCoder {

	public static byte[] encode(ASN1Object obj) throws CodingException {
		try {
			return obj.toPrimitive().getEncoded(ASN1Encoding.DER);
		} catch (IOException e) {
			throw new CodingException(e.getMessage());
		}
	}

	/**
	 * Types that the stubs do not model are kept whole, so that encoding the result gives back
	 * the same bytes. Trailing bytes are refused.
	 */
	public static ASN1Object decode(byte[] der) throws CodingException {
		try {
			return fromPrimitive(ASN1Primitive.fromByteArray(der));
		} catch (IOException | RuntimeException e) {
			throw new CodingException("Not a DER value: " + e.getMessage());
		}
	}

	private static ASN1Object fromPrimitive(ASN1Primitive p) throws IOException {
		if (p instanceof ASN1Sequence || p instanceof ASN1Set) {
			ConstructedType constructed = p instanceof ASN1Sequence ? new SEQUENCE() : new SET();
			ASN1Encodable[] components = p instanceof ASN1Sequence ? ((ASN1Sequence) p).toArray() : ((ASN1Set) p).toArray();
			for (int i = 0; i < components.length; i++) {
				constructed.addComponent(fromPrimitive(components[i].toASN1Primitive()));
			}
			return constructed;
		}
		if (p instanceof ASN1TaggedObject) {
			ASN1TaggedObject tagged = (ASN1TaggedObject) p;
			// one value inside a context tag: explicit tagging, or implicit with the same bytes
			if (tagged.getTagClass() == BERTags.CONTEXT_SPECIFIC && tagged.isExplicit()) {
				return new CON_SPEC(tagged.getTagNo(), fromPrimitive(tagged.getExplicitBaseObject().toASN1Primitive()));
			}
		}
		if (p instanceof ASN1ObjectIdentifier) {
			return new ObjectID(((ASN1ObjectIdentifier) p).getId(), null);
		}
		if (p instanceof ASN1OctetString) {
			return new OCTET_STRING(((ASN1OctetString) p).getOctets());
		}
		if (p instanceof ASN1IA5String) {
			return new IA5String(((ASN1IA5String) p).getString());
		}
		if (p instanceof ASN1UTF8String) {
			return new UTF8String(((ASN1UTF8String) p).getString());
		}
		if (p instanceof ASN1Integer) {
			return new INTEGER(((ASN1Integer) p).getValue());
		}
		return new Kept(p);
	}

	/**
	 * A value of a type that the stubs do not model, kept as Bouncy Castle read it.
	 */
	private static class Kept extends ASN1Object {

		private final ASN1Primitive primitive;

		Kept(ASN1Primitive primitive) throws IOException {
			super(primitive.getEncoded()[0] & 0x1f);
			this.primitive = primitive;
		}

		ASN1Primitive toPrimitive() {
			return primitive;
		}
	}
}
