/*
 * Checks and normalises the parts of a signer location in the constructor: country, locality and
 * up to six postal address lines. getAttribute then turns them into a signerLocation attribute
 * whose single value is a SEQUENCE of context-tagged UTF8String parts.
 */
package pelritec.x509.attr;

import iaik.asn1.ASN1Object;
import iaik.asn1.CON_SPEC;
import iaik.asn1.CodingException;
import iaik.asn1.ObjectID;
import iaik.asn1.SEQUENCE;
import iaik.asn1.UTF8String;
import iaik.asn1.structures.Attribute;

import java.util.ArrayList;

public class SignerLocation{

	private ObjectID oid = new ObjectID("1.2.840.113549.1.9.16.2.17", "signerLocation");
	
	private String countryName;
	private String localityName;
	private String postalAddress[];
	
	public SignerLocation(String countryName, String localityName, String postalAddress[]) throws CodingException{
		if(countryName!=null)
			this.countryName = countryName.trim();
		
		if(localityName!=null)
			this.localityName = localityName.trim();
		
		// Lines are trimmed and blank or null lines are dropped, so {" A ", null, "  ", "B"} keeps
		// {"A", "B"}. If no line is left, the address stays null.
		if(postalAddress!=null){
			ArrayList ps = new ArrayList();
			for(int i=0 ; i<postalAddress.length ; i++){
				if(postalAddress[i]!=null && postalAddress[i].trim().length()!=0){
					ps.add(postalAddress[i].trim());
				}
			}
			if(ps.size()>6){
				throw new CodingException("Dane atrybutu \"Adres pocztowy\" mog\u0105 by\u0107 zapisane co najwy\u017cej w sze\u015bciu wierszach.");
			}
			if(ps.size()>0){
				this.postalAddress = new String[ps.size()];
				for(int i=0 ; i<ps.size() ; i++){
					this.postalAddress[i] = (String)ps.get(i);
				}
			}
		}
		
		// At least one part must be non-empty after trimming; a country made only of spaces counts
		// as missing.
		if((this.countryName==null || this.countryName.length()==0) && (this.localityName==null || this.localityName.length()==0) && this.postalAddress==null){
			throw new CodingException("Brak wystarczaj\u0105cych danych do utworzenia atrybutu \"Signer Location\"");
		}
	}
	
	/**
	 * Empty parts are left out, so tags [0], [1] and [2] appear only for a country, locality or
	 * address that is present.
	 */
	public Attribute getAttribute(){
        
        SEQUENCE seq = new SEQUENCE();
        
		if(countryName!=null && countryName.length()>0){
			seq.addComponent(new CON_SPEC(0, new UTF8String(countryName)));
		}
		if(localityName!=null && localityName.length()>0){
			seq.addComponent(new CON_SPEC(1, new UTF8String(localityName)));
		}

		if(postalAddress!=null){
			SEQUENCE ps = new SEQUENCE();
			for(int i=0 ; i<postalAddress.length ; i++){
				ps.addComponent(new UTF8String(postalAddress[i]));
			}
			seq.addComponent(new CON_SPEC(2, ps));
		}
		
		return new Attribute(oid,new ASN1Object[] { seq});

	}
	
}
