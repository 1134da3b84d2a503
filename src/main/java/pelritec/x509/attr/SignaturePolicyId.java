/*
 * Models the signature policy identifier attribute: a policy OID, the hash algorithm and hash
 * value of the policy, and an optional sequence of policy qualifiers. These are encoded as the
 * SEQUENCE described in toASN1Object. Qualifiers are kept as already-encoded ASN.1 objects. Both
 * setter overloads append to that sequence, and getSigQualifiers decodes its entries again through
 * SigPolicyQualifierInfo.
 */
package pelritec.x509.attr;

import iaik.asn1.ASN1Object;
import iaik.asn1.ASN1Type;
import iaik.asn1.CodingException;
import iaik.asn1.IA5String;
import iaik.asn1.OCTET_STRING;
import iaik.asn1.ObjectID;
import iaik.asn1.SEQUENCE;
import iaik.asn1.structures.AlgorithmID;

public class SignaturePolicyId implements ASN1Type {
	
	//id-aa-ets-sigPolicyId OBJECT IDENTIFIER ::= { iso(1) member-body(2)
	//us(840) rsadsi(113549) pkcs(1) pkcs9(9) smime(16) id-aa(2) 15 }
	public static ObjectID objectID = new ObjectID("1.2.840.113549.1.9.16.2.15", "sigPolicyId");
	
	private ObjectID sigPolicyId;
	
	private AlgorithmID hashAlgorithm;
	
	private OCTET_STRING hashValue;

	/**
	 * Null until a setter or decode supplies qualifiers; while it is null, encoding leaves out the
	 * optional part.
	 */
	private SEQUENCE sigPolicyQualifiers;

	public SignaturePolicyId(){
		
	}

	public SignaturePolicyId(ObjectID sigPolicyId, AlgorithmID hashAlgorithm, OCTET_STRING hashValue) {
		this.sigPolicyId = sigPolicyId;
		this.hashAlgorithm = hashAlgorithm;
		this.hashValue = hashValue;
	}

	public SignaturePolicyId(ASN1Object obj) throws CodingException {
		decode(obj);
	}

	/**
	 * Appends rather than replaces, so calling either overload twice keeps the earlier qualifiers.
	 * Each entry is encoded immediately, so an unsupported qualifier id throws here.
	 */
	public void setSigPolicyQualifiers(SigPolicyQualifierInfo[] spqi) throws CodingException{
		if (sigPolicyQualifiers == null){
			sigPolicyQualifiers = new SEQUENCE();
		}
		for (int i=0 ; i<spqi.length ; i++){
			sigPolicyQualifiers.addComponent(spqi[i].toASN1Object());
		}
	}
	
	/**
	 * Each string becomes a qualifier of the uri kind.
	 */
	public void setSigPolicyQualifiers(IA5String[] spuri) throws CodingException{
		if (sigPolicyQualifiers == null){
			sigPolicyQualifiers = new SEQUENCE();
		}
		for (int i=0 ; i<spuri.length ; i++){
			sigPolicyQualifiers.addComponent(new SigPolicyQualifierInfo(SigPolicyQualifierInfo.uri, spuri[i]).toASN1Object());
		}
	}
	
	public SEQUENCE getSigPolicyQualifiers() {
		return sigPolicyQualifiers;
	}
	
	public byte[] getHashValue() throws Exception{
		return hashValue.getWholeValue();
	}

	public AlgorithmID getHashAlgorithm() {
		return hashAlgorithm;
	}

	public ObjectID getSigPolicyID(){
		return sigPolicyId;
	}
	
	/**
	 * Needs qualifiers to be present. A qualifier that is not of the uri kind leaves a null slot:
	 * a uri entry followed by a unotice entry gives an array holding the URI and then null.
	 */
	public IA5String[] getSigQualifiers() throws Exception{
		SEQUENCE seq = getSigPolicyQualifiers();
		
		IA5String spuris[] = new IA5String[seq.countComponents()];
		for (int i=0 ; i < seq.countComponents() ; i++){
			SigPolicyQualifierInfo spqi = new SigPolicyQualifierInfo(seq.getComponentAt(i));
			spuris[i] = spqi.getSPuri();
		}		
		return spuris;		
	}
	
	public ASN1Object toASN1Object() throws CodingException {

		/*SignaturePolicyId ::= SEQUENCE {
		* 		sigPolicyId SigPolicyId, 
		* 		sigPolicyHash SEQUENCE { hashAlgorithm, hashValue }, 
		* 		sigPolicyQualifiers SEQUENCE OF SigPolicyQualifierInfo 
		* OPTIONAL }
		* 
		* SigPolicyId ::= OBJECT IDENTIFIER 
		*/
		
		SEQUENCE seq = new SEQUENCE();
		
		//oid zasady 
		seq.addComponent(sigPolicyId);
		
		// sigPolicyId, hashAlgorithm and hashValue must all be set, as by the three-argument
		// constructor or decode; a null hashAlgorithm fails on the next line.
		SEQUENCE sigPolicyHash = new SEQUENCE();
		
		//algorytm hashujacy oid np. 1.3.14.3.2.26
		sigPolicyHash.addComponent(hashAlgorithm.toASN1Object());
		
		//hash
		sigPolicyHash.addComponent(hashValue);
		
		seq.addComponent(sigPolicyHash);
		
		//tutaj sekwencja kwalifikatorow policy
		if(sigPolicyQualifiers!=null){
			seq.addComponent(sigPolicyQualifiers);
		}
		
		return seq;
	}
	
	/**
	 * Reads by position: the OID at 0, the hash pair at 1, and qualifiers at 2 when present.
	 * Components past index 2 are ignored, and a component of another type ends in a
	 * ClassCastException.
	 */
	public void decode(ASN1Object obj) throws CodingException {
		SEQUENCE seq = (SEQUENCE) obj;
		int size = seq.countComponents();
		//najpierw szukam sigPolicyId

		sigPolicyId = (ObjectID) seq.getComponentAt(0);
		SEQUENCE sigPolicyHash = (SEQUENCE) seq.getComponentAt(1);
		hashAlgorithm = new AlgorithmID(sigPolicyHash.getComponentAt(0));
		hashValue = (OCTET_STRING) sigPolicyHash.getComponentAt(1);
		if(size>2){
			sigPolicyQualifiers=(SEQUENCE)seq.getComponentAt(2);
		}
			
	}

	public String toString() {
		StringBuffer sb = new StringBuffer();
		sb.append("\nsigPolicyId: " + sigPolicyId);
		sb.append("\nhashAlgorithm: " + hashAlgorithm);
		sb.append("\nhashValue: " + hashValue.toString(true));
		if(sigPolicyQualifiers != null){
			for (int i=0 ; i<sigPolicyQualifiers.countComponents() ; i++){
				// Qualifier entries are appended without a leading line break.
				sb.append("sigPolicyQulifier "+i+": "+ sigPolicyQualifiers.getComponentAt(i).toString());
			}
		}
		return sb.toString();
	}
}
