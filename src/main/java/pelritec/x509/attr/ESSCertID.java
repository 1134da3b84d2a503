package pelritec.x509.attr;

import iaik.asn1.ASN1Object;
import iaik.asn1.ASN1Type;
import iaik.asn1.CON_SPEC;
import iaik.asn1.CodingException;
import iaik.asn1.DerCoder;
import iaik.asn1.INTEGER;
import iaik.asn1.OCTET_STRING;
import iaik.asn1.SEQUENCE;
import iaik.x509.X509Certificate;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.cert.CertificateEncodingException;

import javax.security.auth.x500.X500Principal;

/**
 * ESSCertID ::= SEQUENCE { certHash OCTET STRING, issuerSerial IssuerSerial OPTIONAL }
 * IssuerSerial ::= SEQUENCE { issuer GeneralNames, serialNumber INTEGER }
 */
public class ESSCertID implements ASN1Type{
	
	private OCTET_STRING certHash;
	private X500Principal issuer;
	private INTEGER serialNumber;

	/**
	 * certHash is the SHA-1 of the whole certificate; issuerSerial is always written.
	 */
	public ESSCertID(X509Certificate certificate) throws CertificateEncodingException, NoSuchAlgorithmException{
		certHash = new OCTET_STRING(MessageDigest.getInstance("SHA-1").digest(certificate.getEncoded()));
		issuer = certificate.getIssuerX500Principal();
		serialNumber = new INTEGER(certificate.getSerialNumber());
	}
	
	/**
	 * 
	 * @param obj - ASN1Object postaci ESSCertID 
	 * @throws CodingException 
	 */
	public ESSCertID(ASN1Object obj) throws CodingException {
		decode(obj);
	}

	/**
	 * The issuer is written as the one GeneralName [4] directoryName.
	 */
	public ASN1Object toASN1Object() throws CodingException {
		SEQUENCE seq = new SEQUENCE();
		seq.addComponent(certHash);
		if (issuer != null){
			SEQUENCE generalNames = new SEQUENCE();
			generalNames.addComponent(new CON_SPEC(4, DerCoder.decode(issuer.getEncoded())));
			SEQUENCE issuerSerial = new SEQUENCE();
			issuerSerial.addComponent(generalNames);
			issuerSerial.addComponent(serialNumber);
			seq.addComponent(issuerSerial);
		}
		return seq;
	}

	/**
	 * Without issuerSerial only certHash is read. The first GeneralName must be a directoryName.
	 */
	public void decode(ASN1Object obj) throws CodingException {
		try {
			SEQUENCE seq = (SEQUENCE) obj;
			certHash = (OCTET_STRING) seq.getComponentAt(0);
			issuer = null;
			serialNumber = null;
			if (seq.countComponents() > 1){
				SEQUENCE issuerSerial = (SEQUENCE) seq.getComponentAt(1);
				CON_SPEC name = (CON_SPEC) ((SEQUENCE) issuerSerial.getComponentAt(0)).getComponentAt(0);
				issuer = new X500Principal(DerCoder.encode(name.getComponentAt(0)));
				serialNumber = (INTEGER) issuerSerial.getComponentAt(1);
			}
		} catch (Exception e) {
			throw new CodingException("B\u0142\u0105d dekodowania obiektu ESSCertID");
		}
	}

	public String toString(){
		StringBuffer sb = new StringBuffer();
		sb.append("\ncertHash: " + certHash.toString(true));
		if (issuer != null){
			sb.append("\nissuer: " + issuer.getName());
			sb.append("\nserialNumber: " + serialNumber.getValue());
		}
		return sb.toString();
	}
}
