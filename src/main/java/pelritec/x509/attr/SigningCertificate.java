/*
 * Builds and reads the signing certificate attribute value. It is a SEQUENCE of ESSCertID entries
 * for the given certificates, followed by an optional SEQUENCE of policy information. Entries are
 * stored in encoded form, and getCerts and toString rebuild ESSCertID objects from them each time
 * they are called.
 */
package pelritec.x509.attr;

import iaik.asn1.ASN1Object;
import iaik.asn1.ASN1Type;
import iaik.asn1.CodingException;
import iaik.asn1.SEQUENCE;
import iaik.asn1.structures.PolicyInformation;
import iaik.x509.X509Certificate;

import java.security.NoSuchAlgorithmException;
import java.security.cert.CertificateEncodingException;

public class SigningCertificate implements ASN1Type{
	
	private SEQUENCE certs;
	private SEQUENCE policies;

	/**
	 * 
	 * @param certificates
	 * @throws CertificateEncodingException
	 * @throws NoSuchAlgorithmException
	 * @throws CodingException
	 * 
	 */
	public SigningCertificate(X509Certificate[] certificates) throws CertificateEncodingException, NoSuchAlgorithmException, CodingException{			
		setCerts(certificates);
	}
	
	/**
	 * 
	 * @param obj - ASN1Object postaci SigningCertificate 
	 * @throws CodingException 
	 */
	public SigningCertificate(ASN1Object obj) throws CodingException {
		decode(obj);
	}

	/**
	 * Replaces any earlier list and keeps the array's order, so the first certificate becomes the
	 * first ESSCertID.
	 */
	public void setCerts(X509Certificate[] certificates) throws CertificateEncodingException, NoSuchAlgorithmException, CodingException{
		certs = new SEQUENCE();
		for (int i=0 ; i<certificates.length ; i++){
			ESSCertID essCertID = new ESSCertID(certificates[i]);
			certs.addComponent(essCertID.toASN1Object());
		}
	}
	
	public ESSCertID[] getCerts() throws CodingException{
		ESSCertID[] essCertID = new ESSCertID[certs.countComponents()];
		for(int i=0 ; i<certs.countComponents() ; i++){
			essCertID[i] = new ESSCertID(certs.getComponentAt(i));
		}
		return essCertID;
	}	
	
	/**
	 * Replaces any earlier policies; until this is called, encoding leaves the policies part out.
	 */
	public void setPolicies(PolicyInformation[] policyInformation) throws CodingException{
		policies = new SEQUENCE();
		for (int i=0 ; i<policyInformation.length ; i++){
			policies.addComponent(policyInformation[i].toASN1Object());
		}
	}
	
	public SEQUENCE getPolicies(){
		return policies;
	}
	
    public void decode(ASN1Object obj) throws CodingException
    {
        
        // Check if obj is SEQUENCE
        if (!(obj instanceof SEQUENCE))
            throw new CodingException("Error decoding SigningCertificate");
        SEQUENCE seq = (SEQUENCE)obj;
        
        // The first component is taken as the certificate list and a second one, when present, as
        // the policies; later components are ignored.
        int i=0;
        int size = seq.countComponents();
                
		//---------------------------------------------------------------------------
		this.certs = (SEQUENCE)seq.getComponentAt(i++);
		//---------------------------------------------------------------------------        
        if(i<size)
        {
        	this.policies = (SEQUENCE)seq.getComponentAt(i);
        }        
    }
	
    public ASN1Object toASN1Object() throws CodingException
    {
		// Both constructors fill certs, which is written first; policies follow only after they
		// have been set or decoded.
		SEQUENCE seq = new SEQUENCE();
		seq.addComponent(certs);
		if(policies!=null){
			seq.addComponent(policies);
		}		
		return seq; 
    }	

	public String toString(){
        StringBuffer sb = new StringBuffer();
        sb.append("SIGNING CERTIFICATE: ");
        for(int i=0;i < certs.countComponents();i++)
		{
			ESSCertID essCertID=null;
			// A certificate entry that fails to decode is reported in the text, and the loop moves
			// on to the next entry.
			try {
				essCertID = new ESSCertID(certs.getComponentAt(i));
				sb.append(essCertID.toString());		
			} catch (CodingException e) {
				e.printStackTrace();
				sb.append("\n" + e.getMessage());
			}
		}
        if(policies!=null){
			// Each policy is appended through its component's toString, with no separator added.
			for(int i=0;i < policies.countComponents();i++)
			{
				sb.append(policies.getComponentAt(i).toString());
			}        	
        } 
        return sb.toString();
    }
}
