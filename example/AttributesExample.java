/*
 * Runs one encode-and-decode round trip per attribute: each value is built from the input files,
 * DerCoder writes it as DER, and the bytes are read back and printed with their length. Three of
 * the four come back as their own class, while signerLocation is printed as a plain ASN.1 tree.
 * Any failure to read, parse or code a file ends main with the exception.
 */
import iaik.asn1.DerCoder;
import iaik.asn1.IA5String;
import iaik.asn1.OCTET_STRING;
import iaik.asn1.ObjectID;
import iaik.asn1.structures.AlgorithmID;
import iaik.x509.X509CRL;
import iaik.x509.X509Certificate;
import iaik.x509.ocsp.OCSPResponse;

import java.nio.file.Files;
import java.nio.file.Paths;
import java.security.MessageDigest;
import java.util.Vector;

import pelritec.x509.attr.RevocationValues;
import pelritec.x509.attr.SignaturePolicyId;
import pelritec.x509.attr.SignerLocation;
import pelritec.x509.attr.SigningCertificate;

/**
 * Builds the four attribute values from a DER certificate, CRL and whole OCSP response, encodes
 * each to DER and prints what decoding the DER gives back.
 */
public class AttributesExample {

	/**
	 * Covers the add calls on the raw Vectors, the untyped lists that RevocationValues takes.
	 */
	@SuppressWarnings("unchecked")
	public static void main(String[] args) throws Exception {
		// Exactly three paths are needed; any other count prints the usage line and exits with
		// status 2 before any file is read.
		if (args.length != 3) {
			System.err.println("usage: AttributesExample <certificate.der> <crl.der> <ocsp-response.der>");
			System.exit(2);
		}
		X509Certificate certificate = new X509Certificate(Files.readAllBytes(Paths.get(args[0])));
		byte[] der = DerCoder.encode(new SigningCertificate(new X509Certificate[] { certificate }).toASN1Object());
		// The text comes from the toString of a SigningCertificate rebuilt from the DER, so it
		// shows what the encoding carried.
		System.out.println("signingCertificate, " + der.length + " bytes:\n" + new SigningCertificate(DerCoder.decode(der)));

		// the hash stands for that of the policy document at the uri
		String uri = "http://example.com/policy.pdf";
		SignaturePolicyId policy = new SignaturePolicyId(new ObjectID("1.2.3.4.5", "example policy"),
				new AlgorithmID(new ObjectID("1.3.14.3.2.26", "sha1")),
				new OCTET_STRING(MessageDigest.getInstance("SHA-1").digest(uri.getBytes("US-ASCII"))));
		// Adds the uri as a qualifier, so the encoded value gets a third component next to the
		// policy id and hash.
		policy.setSigPolicyQualifiers(new IA5String[] { new IA5String(uri) });
		der = DerCoder.encode(policy.toASN1Object());
		System.out.println("\nsigPolicyId, " + der.length + " bytes:" + new SignaturePolicyId(DerCoder.decode(der)));

		// Only the whole attribute, type and SET of values, is encoded, and the decoded tree is
		// printed by its generic dump.
		der = DerCoder.encode(new SignerLocation("PL", "Warszawa", new String[] { "ul. Prosta 1", "00-001" }).getAttribute().toASN1Object());
		System.out.println("\nsignerLocation, " + der.length + " bytes:\n" + DerCoder.decode(der));

		Vector crls = new Vector();
		crls.add(new X509CRL(Files.readAllBytes(Paths.get(args[1]))));
		Vector ocsps = new Vector();
		ocsps.add(new OCSPResponse(Files.readAllBytes(Paths.get(args[2]))));
		// A whole OCSP response goes in; after decoding it is counted among the basic responses,
		// which is what the last message reports.
		der = DerCoder.encode(new RevocationValues(crls, ocsps).toASN1Object());
		// Decoding goes through the no-argument constructor and then decode, the same path
		// RevocationValuesTest uses.
		RevocationValues revocationValues = new RevocationValues();
		revocationValues.decode(DerCoder.decode(der));
		System.out.println("revocationValues, " + der.length + " bytes: " + revocationValues.getCRLs().size()
				+ " CRL, " + revocationValues.getOCSPs().size() + " basic OCSP response");
	}
}
