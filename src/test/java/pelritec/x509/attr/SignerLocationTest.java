/*
 * Builds SignerLocation attributes and reads their DER back as a plain ASN.1 tree to check the
 * layout. The attribute type comes first, then one value whose fields are explicitly tagged: [0]
 * country, [1] locality and [2] postal address lines. It also checks that too many lines, or no
 * usable data, raise CodingException.
 */
package pelritec.x509.attr;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import iaik.asn1.ASN1Object;
import iaik.asn1.CON_SPEC;
import iaik.asn1.CodingException;
import iaik.asn1.DerCoder;
import iaik.asn1.ObjectID;
import iaik.asn1.SEQUENCE;
import iaik.asn1.SET;

import org.junit.Test;

public class SignerLocationTest {

	/** The SignerLocation value of the attribute, read back from its DER. */
	private static SEQUENCE valueOf(SignerLocation location) throws Exception {
		SEQUENCE attribute = (SEQUENCE) DerCoder.decode(DerCoder.encode(location.getAttribute().toASN1Object()));
		assertEquals(new ObjectID("1.2.840.113549.1.9.16.2.17", null), attribute.getComponentAt(0));
		// Only the first value of the SET is returned, as the attribute carries one.
		return (SEQUENCE) ((SET) attribute.getComponentAt(1)).getComponentAt(0);
	}

	private static ASN1Object field(SEQUENCE value, int index, int tag) {
		// The tag number, not the index, tells which field is present, since absent fields leave
		// no gap.
		assertEquals(tag, value.getComponentAt(index).getAsnType().getTag());
		return ((CON_SPEC) value.getComponentAt(index)).getComponentAt(0);
	}

	@Test
	public void trimmedFieldsAreTagged() throws Exception {
		// Four lines in, two out: the blank and null lines are dropped and the rest trimmed, and
		// the padded locality loses its spaces.
		SEQUENCE value = valueOf(new SignerLocation("PL", " Warszawa ", new String[] { " ul. Prosta 1 ", "", null, "00-001" }));
		assertEquals(3, value.countComponents());
		assertEquals("PL", field(value, 0, 0).toString());
		assertEquals("Warszawa", field(value, 1, 1).toString());
		SEQUENCE lines = (SEQUENCE) field(value, 2, 2);
		assertEquals(2, lines.countComponents());
		assertEquals("ul. Prosta 1", lines.getComponentAt(0).toString());
		assertEquals("00-001", lines.getComponentAt(1).toString());

		SEQUENCE countryOnly = valueOf(new SignerLocation("PL", null, null));
		assertEquals(1, countryOnly.countComponents());
		assertEquals("PL", field(countryOnly, 0, 0).toString());
	}

	@Test
	public void tooManyLinesOrNothingIsRefused() {
		String[] seven = { "1", "2", "3", "4", "5", "6", "7" };
		// Seven lines are refused; the test matches only part of the message.
		CodingException e = assertThrows(CodingException.class, () -> new SignerLocation(null, null, seven));
		assertTrue(e.getMessage().contains("w sze\u015bciu wierszach"));
		// Values that are blank after trimming count as no data, so this fails although no
		// argument is null.
		e = assertThrows(CodingException.class, () -> new SignerLocation(" ", "", new String[] { " " }));
		assertTrue(e.getMessage().startsWith("Brak wystarczaj\u0105cych danych"));
	}
}
