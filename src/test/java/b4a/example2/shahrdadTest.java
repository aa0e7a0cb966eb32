/*
 * Tests shahrdad initialized with a wrong key. Its class globals still run, the guarded jobs give
 * their locked answers, and the unguarded key derivation and byte helpers work.
 */
package b4a.example2;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;

import org.junit.Test;

/** The class stays locked: no test holds or sets its key. */
public class shahrdadTest {
	/**
	 * Each test builds its own instance, so no state carries over between tests.
	 */
	private static shahrdad initialized() throws Exception {
		shahrdad s = new shahrdad();
		s._initialize(null, "not the key");
		return s;
	}

	@Test
	public void initializeRunsClassGlobalsAndAWrongKeyLeavesItLocked() throws Exception {
		shahrdad s = initialized();
		assertEquals(16, s._salt_length);
		assertFalse(s._unlocked);
	}

	@Test
	public void guardedJobsGiveLockedAnswers() throws Exception {
		shahrdad s = initialized();
		// While locked, each guarded job answers an empty string for the inputs given here.
		for (String answer : new String[] {s._encodeasciiletters("abc"), s._decodetriples("yuni"),
				s._encodewidechars("abc"), s._decodequintuples("tyuni"), s._encodeletterslimited("abc"),
				s._escapenewlines("a\nb"), s._restorenewlines("a~b"), s._encrypttext("hello", "k"),
				s._decrypttext("AAAA", "k"), s._toenglishdigits("۱۲"), s._getdevicekey(), s._sha1hex("abc"),
				s._str2_15num("abc"), s._gregoriantopersian(0), s._persiantogregorian(1403, 1, 1)})
			assertEquals("", answer);
		// The SMS count, the numeric guarded job, answers zero.
		assertEquals(0, s._smscount("hello"));
	}

	@Test
	public void keyDerivation() throws Exception {
		shahrdad s = initialized();
		byte[] salt = new byte[16];
		// A 16-byte salt gives a 32-byte key. The clone shows the key depends on the salt's
		// contents rather than the array, and changing one byte changes the key.
		byte[] key = s._derivekey("k", salt);
		assertEquals(32, key.length);
		assertArrayEquals(key, s._derivekey("k", salt.clone()));
		salt[0] = 1;
		assertFalse(Arrays.equals(key, s._derivekey("k", salt)));
	}

	@Test
	public void byteHelpers() throws Exception {
		shahrdad s = initialized();
		byte[] a = {1, 2, 3};
		byte[] b = {4, 5};
		byte[] joined = s._concatbytes(a, b);
		assertArrayEquals(new byte[] {1, 2, 3, 4, 5}, joined);
		assertArrayEquals(a, s._subbytes(joined, 0, 3));
		// The third argument of subbytes is a length: offset 3 with length 2 takes {4, 5}.
		assertArrayEquals(b, s._subbytes(joined, 3, 2));
		assertTrue(s._bytesequal(a, a.clone()));
		assertFalse(s._bytesequal(joined, a));
	}
}
