/*
 * Holds CRLs and OCSP responses as the revocationValues attribute and converts them to and from an
 * ASN.1 SEQUENCE. The SEQUENCE has an optional [0] list of CRLs followed by an optional [1] list
 * of basic OCSP responses. toASN1Object writes each list only when it holds entries, and decode
 * fills fresh vectors from those tagged parts in that order. The getters return the instance's own
 * vectors, so changes made to them show up in the next encoding.
 */
package pelritec.x509.attr;

import iaik.asn1.ASN;
import iaik.asn1.ASN1Object;
import iaik.asn1.ASN1Type;
import iaik.asn1.CON_SPEC;
import iaik.asn1.CodingException;
import iaik.asn1.ObjectID;
import iaik.asn1.SEQUENCE;
import iaik.x509.X509CRL;
import iaik.x509.ocsp.BasicOCSPResponse;
import iaik.x509.ocsp.OCSPResponse;

import java.util.Enumeration;
import java.util.Vector;

public class RevocationValues implements ASN1Type{
	
	
	/**
	 * Holds a basic OCSP response rebuilt from its encoding, so that the response can be given to
	 * ASN.createSequenceOf as an ASN1Type element.
	 */
	class BasicOCSPResponseASN1Type extends BasicOCSPResponse implements ASN1Type{

		public BasicOCSPResponseASN1Type(byte[] encoded) throws CodingException {
			super(encoded);
		}
		
		public ASN1Object toASN1Object() {
			return super.toASN1Object();
		}
		
	}
	
	public static ObjectID objectID = new ObjectID("1.2.840.113549.1.9.16.2.24", "id-aa-ets-revocationValues");
	
	private Vector crls = new Vector();
	private Vector ocsps = new Vector();
	
	public RevocationValues() {
	}
	
	/**
	 * Either vector may be null; toASN1Object then leaves out that list.
	 */
	public RevocationValues(Vector crls, Vector ocsps) {
		this.crls = crls;
		this.ocsps = ocsps;
	}

	public Vector getCRLs() {
		return crls;
	}

	public Vector getOCSPs() {
		return ocsps;
	}

	/**
	 * Any failure, including a ClassCastException from an element of the wrong type, is rethrown
	 * as a CodingException that carries the original message.
	 */
	public ASN1Object toASN1Object() throws CodingException {
		try {
			SEQUENCE revocationValues = new SEQUENCE();
			if (crls != null) {
				Vector crlVals = new Vector();
				Enumeration e = crls.elements();
				while (e.hasMoreElements()) {
					X509CRL crl = (X509CRL)e.nextElement();
					crlVals.add(crl);
				}
				if (crlVals.size() > 0){
					ASN1Object obj = ASN.createSequenceOf(crlVals);
					revocationValues.addComponent(new CON_SPEC(0, obj));
				}
			}
			if (ocsps != null) {
				Vector ocspVals = new Vector();
				Enumeration e = ocsps.elements();
				while (e.hasMoreElements()) {
					Object o = e.nextElement();
					BasicOCSPResponse resp = null;
					// A full OCSP response is reduced to the basic response it contains; any other
					// element must already be a BasicOCSPResponse.
					if (o instanceof OCSPResponse){
						OCSPResponse ocspResponse = (OCSPResponse)o;
						resp = ocspResponse.getResponse();
					}else{
						resp = (BasicOCSPResponse)o;
					}
					BasicOCSPResponseASN1Type respASN1Type = new BasicOCSPResponseASN1Type(resp.getEncoded());
					
					ocspVals.add(respASN1Type);
				}
				if (ocspVals.size() > 0){
					ASN1Object obj = ASN.createSequenceOf(ocspVals);
					revocationValues.addComponent(new CON_SPEC(1, obj));
				}
			}
			return revocationValues;
		} catch (Exception e) {
			throw new CodingException(e.getMessage());
		}
	}
	
	public void decode(ASN1Object obj) throws CodingException {
		crls = new Vector();
		ocsps = new Vector();
		try {
			SEQUENCE revocationValues = (SEQUENCE) obj;
			// i is the index of the next unread component and advances only when a tagged part
			// matches its expected tag. A sequence holding only a [1] part is therefore read at
			// index 0 by the second block, and any components after these two are ignored.
			int i = 0;
			int size = revocationValues.countComponents();
			if (i < size && (revocationValues.getComponentAt(i) instanceof CON_SPEC)){
				CON_SPEC cs = (CON_SPEC) revocationValues.getComponentAt(i);
				if (cs.getAsnType().getTag() == 0){
					SEQUENCE crlVals = (SEQUENCE) cs.getComponentAt(0);
					for (int j=0 ; j<crlVals.countComponents() ; j++){
						ASN1Object o = crlVals.getComponentAt(j);
						X509CRL crl = new X509CRL(o);
						crls.add(crl);
					}
					i++;
				}
			}
			if (i<size && (revocationValues.getComponentAt(i) instanceof CON_SPEC)){
				CON_SPEC cs = (CON_SPEC) revocationValues.getComponentAt(i);
				if (cs.getAsnType().getTag() == 1){
					SEQUENCE ocspVals = (SEQUENCE) cs.getComponentAt(0);
					for (int j=0 ; j<ocspVals.countComponents() ; j++){
						ASN1Object o = ocspVals.getComponentAt(j);
						// Entries are stored as BasicOCSPResponse here, even when an OCSPResponse
						// was supplied before encoding.
						BasicOCSPResponse resp = new BasicOCSPResponse();
						resp.decode(o);
						ocsps.add(resp);
					}
					i++;
				}
			}
		} catch (Exception e) {
			// Any decoding failure gives this fixed message without the cause, and entries added
			// before the failure stay in the vectors.
			throw new CodingException("B\u0139\u201a\u00c4\u2026d dekodowania obiektu RevocationValues");
		}
	}
}
