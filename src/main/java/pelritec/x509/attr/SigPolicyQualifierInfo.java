/*
 * Represents one signature policy qualifier: a qualifier OID plus, for the uri kind, an IA5String
 * URI. It is encoded and decoded as a SEQUENCE whose first component is that OID.
 */
package pelritec.x509.attr;

import iaik.asn1.ASN1Object;
import iaik.asn1.ASN1Type;
import iaik.asn1.CodingException;
import iaik.asn1.IA5String;
import iaik.asn1.ObjectID;
import iaik.asn1.SEQUENCE;

public class SigPolicyQualifierInfo implements ASN1Type{
	
	public static ObjectID uri = new ObjectID("1.2.840.113549.1.9.16.5.1", "uri");
	
	public static ObjectID unotice = new ObjectID("1.2.840.113549.1.9.16.5.2", "unotice");
	
	private ObjectID sigPolicyQualifierId;
	private IA5String SPuri;

	public SigPolicyQualifierInfo() {
	}
	
	public SigPolicyQualifierInfo(ObjectID objectID, IA5String spuri) {
		sigPolicyQualifierId = objectID;
		SPuri = spuri;
	}
	
	public SigPolicyQualifierInfo(ASN1Object obj) throws Exception{
		decode(obj);
	}

	public ObjectID getSigPolicyQualifierId() {
		return sigPolicyQualifierId;
	}

	public IA5String getSPuri() {
		return SPuri;
	}

	/**
	 * Needs a non-null qualifier id. Only the uri and unotice kinds encode, with an empty SEQUENCE
	 * as the second part for unotice; any other id throws.
	 */
	public ASN1Object toASN1Object() throws CodingException {
		SEQUENCE seq = new SEQUENCE();
		seq.addComponent(sigPolicyQualifierId);

		if (sigPolicyQualifierId.equals(uri)){
			seq.addComponent(SPuri);
		}else if (sigPolicyQualifierId.equals(unotice)){
			seq.addComponent(new SEQUENCE());
		}else{
			throw new CodingException("Nie zdefiniowany sigPolicyQualifierId!");
		}
		
		return seq;
	}

	public void decode(ASN1Object obj) throws CodingException {
		SEQUENCE seq = (SEQUENCE)obj;
		sigPolicyQualifierId = (ObjectID)seq.getComponentAt(0);
		// Only the uri kind reads a second component; for unotice and other ids the URI field
		// keeps its current value.
		if (sigPolicyQualifierId.equals(uri)){
			SPuri = (IA5String)seq.getComponentAt(1);
		}
	}
	
	public String toString(){
		StringBuffer sb = new StringBuffer();
		sb.append("\nsigPolicyQualifierId: " + sigPolicyQualifierId);
		// For the uri kind, the URI text is appended directly after the id with no separator.
		if (sigPolicyQualifierId.equals(uri)){
			sb.append(SPuri.toString());
		}else if (sigPolicyQualifierId.equals(unotice)){
			sb.append(unotice);
		}
		return sb.toString();
	}

}
