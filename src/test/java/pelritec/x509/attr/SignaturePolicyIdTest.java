/*
 * Encodes a SignaturePolicyId as a signer would and decodes it as a verifier. It then compares the
 * policy id, hash algorithm, hash value and qualifiers. A second test shows that qualifiers are
 * optional and that a qualifier whose id is not known can not be encoded.
 */
package pelritec.x509.attr;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import iaik.asn1.CodingException;
import iaik.asn1.DerCoder;
import iaik.asn1.IA5String;
import iaik.asn1.OCTET_STRING;
import iaik.asn1.ObjectID;
import iaik.asn1.SEQUENCE;
import iaik.asn1.structures.AlgorithmID;

import org.bouncycastle.util.encoders.Hex;
import org.junit.Test;

public class SignaturePolicyIdTest {

	private static final ObjectID POLICY = new ObjectID("1.2.3.4.5", "policy");
	private static final AlgorithmID SHA1 = new AlgorithmID(new ObjectID("1.3.14.3.2.26", "sha1"));
	/**
	 * The hash is only compared after the round trip; nothing recomputes it from a document.
	 */
	private static final byte[] HASH = Hex.decode("a9993e364706816aba3e25717850c26c9cd0d89d");

	@Test
	public void policyWithQualifiersComesBack() throws Exception {
		SignaturePolicyId signer = new SignaturePolicyId(POLICY, SHA1, new OCTET_STRING(HASH));
		signer.setSigPolicyQualifiers(new IA5String[] { new IA5String("http://example.com/policy.pdf") });
		// The second call adds to the first rather than replacing it: the decoded value holds the
		// URI at index 0 and the user notice at 1.
		signer.setSigPolicyQualifiers(new SigPolicyQualifierInfo[] { new SigPolicyQualifierInfo(SigPolicyQualifierInfo.unotice, null) });
		SEQUENCE encoded = (SEQUENCE) DerCoder.decode(DerCoder.encode(signer.toASN1Object()));
		// Two components without qualifiers, as the second test shows, plus one for the qualifier
		// list.
		assertEquals(3, encoded.countComponents());

		SignaturePolicyId verifier = new SignaturePolicyId(encoded);
		assertEquals(POLICY, verifier.getSigPolicyID());
		// AlgorithmID is compared by its DER, so the check does not depend on it having equals.
		assertArrayEquals(DerCoder.encode(SHA1.toASN1Object()), DerCoder.encode(verifier.getHashAlgorithm().toASN1Object()));
		assertArrayEquals(HASH, verifier.getHashValue());
		IA5String[] uris = verifier.getSigQualifiers();
		assertEquals("http://example.com/policy.pdf", uris[0].toString());
		// getSigQualifiers has one slot per qualifier, with null where the qualifier is not a URI,
		// here the user notice.
		assertNull(uris[1]);
		assertEquals(SigPolicyQualifierInfo.unotice,
				new SigPolicyQualifierInfo(verifier.getSigPolicyQualifiers().getComponentAt(1)).getSigPolicyQualifierId());
		assertTrue(verifier.toString().contains(Hex.toHexString(HASH)));
	}

	@Test
	public void qualifiersAreOptionalAndOnlyKnownIdsEncode() throws Exception {
		assertEquals(2, ((SEQUENCE) new SignaturePolicyId(POLICY, SHA1, new OCTET_STRING(HASH)).toASN1Object()).countComponents());
		SigPolicyQualifierInfo other = new SigPolicyQualifierInfo(new ObjectID("1.2.3", null), new IA5String("x"));
		// The unknown id is accepted by the constructor and fails only when encoded.
		assertThrows(CodingException.class, () -> other.toASN1Object());
	}
}
