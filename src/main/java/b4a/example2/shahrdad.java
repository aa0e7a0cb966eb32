/*
 * Provides text utilities that stay inert until unlocked: digit-to-letter encodings of character
 * codes, salted XOR encryption with a SHA-256 tag, a 15-character device key, upper-case SHA-1 hex
 * digests, Persian digit and calendar conversion, and SMS part counting. _initialize must run
 * first, because innerInitialize sets up the BA runtime and then the globals, which set the salt
 * length to 16 and lock the instance. _initialize then unlocks it only for one literal key string.
 * Most public methods return "" or 0 while locked, but the byte helpers (_bytesequal, _subbytes,
 * _concatbytes, _derivekey, _randombytes, _sha256concat) never check the flag. Encryption runs
 * salt → _derivekey → XOR → _sha256concat tag → concatenation → Base64, and _decrypttext splits
 * and checks in the same order.
 */
package b4a.example2;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.agraham.byteconverter.ByteConverter;
import anywheresoftware.b4a.agraham.encryption.CipherWrapper;
import anywheresoftware.b4a.keywords.Bit;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.DateTime;
import anywheresoftware.b4a.objects.StringUtils;
import anywheresoftware.b4a.phone.Phone;

import java.lang.reflect.Method;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.util.HashMap;

public class shahrdad extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    /**
     * Static, so every instance shares it; it is filled from this class's methods on the first
     * initialization and reused afterwards.
     */
    private static HashMap<String, Method> htSubs;
	private void innerInitialize(BA _ba) throws Exception {
        // The BA is built only once per instance, but the globals below are reset on every call,
        // so a repeated _initialize locks the instance again before rechecking the key.
        if (ba == null) {
            ba = new BA(_ba, this, htSubs, "b4a.example2.shahrdad");
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
            
        }
        if (BA.isShellModeRuntimeCheck(ba))
			this.getClass().getMethod("_class_globals", b4a.example2.shahrdad.class).invoke(this, new Object[] {null});
        else
            ba.raiseEvent2(null, true, "class_globals", false);
    }

 public Common __c = null;
 /**
  * Used both to create the salt and to split an incoming payload, so output made under one value
  * cannot be decrypted under another.
  */
 public int _salt_length = 0;
 public boolean _unlocked = false;
/**
 * Returns true only for arrays of equal length with identical contents; the parameter names do not
 * imply any size relation.
 */
public boolean _bytesequal(byte[] _big,byte[] _small) throws Exception{
if (_big.length!=_small.length) { 
return __c.False;}
return MessageDigest.isEqual(_big,_small);
}
/**
 * Copies _count bytes starting at _start; a count of 0 gives an empty array, and a range past the
 * end of _src throws an index exception.
 */
public byte[] _subbytes(byte[] _src,int _start,int _count) throws Exception{
byte[] _dst = null;
int _i = 0;
_dst = new byte[(int) (_count)];
{
final int limit2 = (int) (_count-1);
for (_i = 0; _i <= limit2; _i++) {
_dst[_i] = _src[(int) (_start+_i)];
 }
}
return _dst;
}
public String _restorenewlines(String _t) throws Exception{
String _restored = "";
// The counter is a double and is cast back to int for each substring call.
double _i = 0;
String _c = "";
_restored = "";
if (_unlocked) { 
{
double limit3 = (double) (_t.length()-1);
for (_i = 0; _i <= limit3; _i = _i + 1) {
_c = _t.substring((int) (_i),(int) (_i+1));
// "~" marks an escaped line break
if ((_c).equals("~")) { 
_c = BA.ObjectToString(__c.Chr((int) (10)));}
_restored = _restored+_c;
 }
}
 }
return _restored;
}
/**
 * Only LF (code 10) is turned into "~"; a CR stays as it is.
 */
public String _escapenewlines(String _t) throws Exception{
String _escaped = "";
double _i = 0;
String _c = "";
_escaped = "";
if (_unlocked) { 
{
double limit3 = (double) (_t.length()-1);
for (_i = 0; _i <= limit3; _i = _i + 1) {
_c = _t.substring((int) (_i),(int) (_i+1));
if (__c.Asc(BA.ObjectToChar(_c))==__c.Asc(BA.ObjectToChar(__c.Chr((int) (10))))) { 
_c = "~";}
_escaped = _escaped+_c;
 }
}
 }
return _escaped;
}
public String _class_globals() throws Exception{
_salt_length = 16;
_unlocked = false;
return "";
}
/**
 * Example: "A" is code 65, times 3 gives 195, padded to "0195", then mapped to "tynh". Codes up to
 * 3333 fit in four digits (3333*3 = 9999).
 */
public String _encodeasciiletters(String _t) throws Exception{
String _out = "";
int _i = 0;
String _block = "";
if (_unlocked==__c.False) { 
return "";}
// each character code times three, padded to four digits
{
final int limit3 = (int) (_t.length()-1);
for (_i = 0; _i <= limit3; _i++) {
_block = BA.NumberToString(__c.Asc(BA.ObjectToChar(_t.substring(_i,_i+1)))*3);
if (_block.length()==1) { 
_block = "000"+_block;}
if (_block.length()==2) { 
_block = "00"+_block;}
if (_block.length()==3) { 
_block = "0"+_block;}
_out = _out+_block;
 }
}
// The mapping letters are not digits, so the chained replaces never rewrite a letter produced by
// an earlier step.
return _out.replace("0","t").replace("1","y").replace("2","u").replace("3","i").replace("4","g").replace("5","h").replace("6","j").replace("7","k").replace("8","b").replace("9","n");
}
public String _encodewidechars(String _t) throws Exception{
String _out = "";
int _i = 0;
String _block = "";
if (_unlocked==__c.False) { 
return "";}
// zero-width non-joiner becomes a space
_t = _t.replace(BA.ObjectToString(__c.Chr((int) (8204)))," ");
// each character code times three, padded to five digits
{
final int limit6 = (int) (_t.length()-1);
for (_i = 0; _i <= limit6; _i++) {
_block = BA.NumberToString(__c.Asc(BA.ObjectToChar(_t.substring(_i,_i+1)))*3);
if (_block.length()==1) { 
_block = "0000"+_block;}
if (_block.length()==2) { 
_block = "000"+_block;}
if (_block.length()==3) { 
_block = "00"+_block;}
if (_block.length()==4) { 
_block = "0"+_block;}
_out = _out+_block;
 }
}
return _out.replace("0","t").replace("1","y").replace("2","u").replace("3","i").replace("4","g").replace("5","h").replace("6","j").replace("7","k").replace("8","b").replace("9","n");
}
public byte[] _concatbytes(byte[] _a,byte[] _b) throws Exception{
byte[] _out = null;
int _i = 0;
int _j = 0;
_out = new byte[(int) (_a.length+_b.length)];
{
final int limit3 = (int) (_a.length-1);
for (_i = 0; _i <= limit3; _i++) {
_out[_i] = _a[_i];
 }
}
{
final int limit6 = (int) (_b.length-1);
for (_j = 0; _j <= limit6; _j++) {
_out[(int) (_a.length+_j)] = _b[_j];
 }
}
return _out;
}
/**
 * Reverses _encodeasciiletters: "tynh" becomes "0195", 195/3 = 65, which gives "A". Input whose
 * length is not a multiple of 4 returns "".
 */
public String _decodetriples(String _code) throws Exception{
String _t = "";
int _i = 0;
int _val = 0;
try {
_t = "";
if (_unlocked==__c.False) { 
return _t;}
// Any other letter stays in place, so parseDouble fails and the catch below returns "" after
// recording the exception.
_code = _code.replace("t","0").replace("y","1").replace("u","2").replace("i","3").replace("g","4").replace("h","5").replace("j","6").replace("k","7").replace("b","8").replace("n","9");
if (_code.length()%4!=0) { 
return _t;}
{
final int limit5 = (int) (_code.length()-1);
for (_i = 0; _i <= limit5; _i += 4) {
_val = (int)(Double.parseDouble(_code.substring((int) (_i),(int) (_i+4))));
// The division is truncated, so a group that is not a multiple of 3 yields the code just below it.
_t = _t+BA.ObjectToString(__c.Chr((int) (_val/(double)3)));
 }
}
 } 
       catch (Exception e) {
			ba.setLastException(e);
_t = "";
 }
return _t;
}
/**
 * Works like _decodetriples with five-digit groups, but has no try/catch, so a bad group throws to
 * the caller.
 */
public String _decodequintuples(String _code) throws Exception{
String _t = "";
int _i = 0;
int _val = 0;
if (_unlocked==__c.False) { 
return "";}
_code = _code.replace("t","0").replace("y","1").replace("u","2").replace("i","3").replace("g","4").replace("h","5").replace("j","6").replace("k","7").replace("b","8").replace("n","9");
if (_code.length()%5!=0) { 
return "";}
{
final int limit4 = (int) (_code.length()-1);
for (_i = 0; _i <= limit4; _i += 5) {
_val = (int)(Double.parseDouble(_code.substring((int) (_i),(int) (_i+5))));
_t = _t+BA.ObjectToString(__c.Chr((int) (_val/(double)3)));
 }
}
return _t;
}
/**
 * Callers must check for both "" (locked, bad Base64 or a payload shorter than 48 bytes) and the
 * fixed signature-error message returned below.
 */
public String _decrypttext(String _base64code,String _key) throws Exception{
String _out = "";
int _i = 0;
StringUtils _su = null;
byte[] _payload = null;
byte[] _salt = null;
byte[] _sigexpected = null;
byte[] _ciphertext = null;
byte[] _keyraw = null;
byte[] _sigactual = null;
if (_unlocked==__c.False) { 
return "";}
try {
_su = new StringUtils();
_payload = _su.DecodeBase64(_base64code);
// layout: salt | ciphertext | 32-byte signature
_salt = _subbytes(_payload,(int) (0),_salt_length);
_sigexpected = _subbytes(_payload,(int) (_payload.length-32),(int) (32));
_ciphertext = _subbytes(_payload,_salt_length,(int) (_payload.length-_salt_length-32));
// The stored salt with the same key rebuilds the exact keystream used by _encrypttext.
_keyraw = _derivekey(_key,_salt);
// The tag is checked over the still-encrypted bytes, matching the order in which _encrypttext
// computed it.
_sigactual = _sha256concat(_ciphertext,_keyraw);
if (_bytesequal(_sigexpected,_sigactual)==__c.False) { 
return "Signature Error: Data may be tampered!";}
{
final int limit19 = (int) (_ciphertext.length-1);
for (_i = 0; _i <= limit19; _i++) {
// The key is 32 bytes, so byte 32 of the data uses key byte 0 again.
_ciphertext[_i] = (byte) Bit.Xor((int) (_ciphertext[_i]),(int) (_keyraw[(int) (_i%_keyraw.length)]));
 }
}
_out = __c.BytesToString(_ciphertext,(int) (0),_ciphertext.length,"UTF8");
return _out;
 } 
       catch (Exception e) {
			ba.setLastException(e);
return "";
 }
}
/**
 * Example: "hi" gives 2 UTF-8 bytes, so the payload is 16 + 2 + 32 = 50 bytes and the Base64 text
 * is 68 characters.
 */
public String _encrypttext(String _t,String _key) throws Exception{
String _out = "";
StringUtils _su = null;
byte[] _salt = null;
byte[] _keyraw = null;
byte[] _ciphertext = null;
int _i = 0;
byte[] _sig = null;
byte[] _tmp = null;
if (_unlocked==__c.False) { 
return "";}
_out = "";
_su = new StringUtils();
// A new salt on each call means the same text and key encrypt differently every time.
_salt = _randombytes(_salt_length);
_keyraw = _derivekey(_key,_salt);
_ciphertext = _t.getBytes("UTF8");
{
final int limit6 = (int) (_ciphertext.length-1);
for (_i = 0; _i <= limit6; _i++) {
_ciphertext[_i] = (byte) Bit.Xor((int) (_ciphertext[_i]),(int) (_keyraw[(int) (_i%_keyraw.length)]));
 }
}
_sig = _sha256concat(_ciphertext,_keyraw);
_tmp = _concatbytes(_salt,_ciphertext);
byte[] _full = _concatbytes(_tmp,_sig);
_out = _su.EncodeBase64(_full);
// Any CR or LF is removed so the result is a single line.
_out = _out.replace(BA.ObjectToString(__c.Chr((int) (13))),"").replace(BA.ObjectToString(__c.Chr((int) (10))),"");
return _out;
}
/**
 * Example: "۱۴۰۲/۰۵" becomes "1402/05"; spaces, letters and every other character are dropped.
 */
public String _toenglishdigits(String _txt) throws Exception{
String _res = "";
int _i = 0;
String _ch = "";
if (_unlocked==__c.False) { 
return "";}
_res = "";
_i = 0;
_ch = "";
// Persian digits (U+06F0..U+06F9) become ASCII digits; only digits and : / \ + are kept
{
final int limit4 = _txt.length();
for (_i = 1; _i <= limit4; _i++) {
_ch = _txt.substring((int) (_i-1),(int) (_i));
if (__c.Asc(BA.ObjectToChar(_ch))==1776) { 
_res = _res+"0";}
if (__c.Asc(BA.ObjectToChar(_ch))==1777) { 
_res = _res+"1";}
if (__c.Asc(BA.ObjectToChar(_ch))==1778) { 
_res = _res+"2";}
if (__c.Asc(BA.ObjectToChar(_ch))==1779) { 
_res = _res+"3";}
if (__c.Asc(BA.ObjectToChar(_ch))==1780) { 
_res = _res+"4";}
if (__c.Asc(BA.ObjectToChar(_ch))==1781) { 
_res = _res+"5";}
if (__c.Asc(BA.ObjectToChar(_ch))==1782) { 
_res = _res+"6";}
if (__c.Asc(BA.ObjectToChar(_ch))==1783) { 
_res = _res+"7";}
if (__c.Asc(BA.ObjectToChar(_ch))==1784) { 
_res = _res+"8";}
if (__c.Asc(BA.ObjectToChar(_ch))==1785) { 
_res = _res+"9";}
if ((_ch).equals(":")) { 
_res = _res+":";}
if ((_ch).equals("/")) { 
_res = _res+"/";}
if ((_ch).equals("\\")) { 
_res = _res+"\\";}
if ((_ch).equals("0")) { 
_res = _res+"0";}
if ((_ch).equals("1")) { 
_res = _res+"1";}
if ((_ch).equals("2")) { 
_res = _res+"2";}
if ((_ch).equals("3")) { 
_res = _res+"3";}
if ((_ch).equals("4")) { 
_res = _res+"4";}
if ((_ch).equals("5")) { 
_res = _res+"5";}
if ((_ch).equals("6")) { 
_res = _res+"6";}
if ((_ch).equals("7")) { 
_res = _res+"7";}
if ((_ch).equals("8")) { 
_res = _res+"8";}
if ((_ch).equals("9")) { 
_res = _res+"9";}
if ((_ch).equals("+")) { 
_res = _res+"+";}
 }
}
return _res;
}
/**
 * Hashes the UTF-8 key bytes followed by the salt with SHA-256, then hashes that digest again,
 * giving a 32-byte key.
 */
public byte[] _derivekey(String _key,byte[] _salt) throws Exception{
CipherWrapper.MessageDigestWrapper _sha = null;
byte[] _combined = null;
_sha = new CipherWrapper.MessageDigestWrapper();
_combined = _concatbytes(_key.getBytes("UTF8"),_salt);
_combined = _sha.GetMessageDigest(_combined,"SHA-256");
_combined = _sha.GetMessageDigest(_combined,"SHA-256");
return _combined;
}
public byte[] _randombytes(int _n) throws Exception{
byte[] _out = null;
_out = new byte[(int) (_n)];
new SecureRandom().nextBytes(_out);
return _out;
}
public byte[] _sha256concat(byte[] _a,byte[] _b) throws Exception{
CipherWrapper.MessageDigestWrapper _sha = null;
byte[] _concatenated = null;
_sha = new CipherWrapper.MessageDigestWrapper();
_concatenated = _concatbytes(_a,_b);
_concatenated = _sha.GetMessageDigest(_concatenated,"SHA-256");
return _concatenated;
}
/**
 * Returns an identifier normalized toward 15 characters, with letters replaced by digits.
 */
public String _getdevicekey() throws Exception{
Phone _phone1 = null;
Phone.PhoneId _pid = null;
String _key = "";
if (_unlocked==__c.False) { 
return "";}
_pid = new Phone.PhoneId();
_phone1 = new Phone();
_key = "";
// Below SDK 29 the device ID is used when it is exactly 15 characters; otherwise, and on newer
// versions, android_id is used.
if (Phone.getSdkVersion()<29) { 
_key = _pid.GetDeviceId();
if (_key.length()<15 || _key.length()>15) { 
_key = BA.ObjectToString(_phone1.GetSettings("android_id"));
 }
 }else {
_key = BA.ObjectToString(_phone1.GetSettings("android_id"));
 }
// A short key is doubled only once: 10 characters become 20 and are then cut to 15, while 7 become
// 14 and stay 14, which skips the letter mapping below.
if (_key.length()<15) { 
_key = _key+_key;}
if (_key.length()>15) { 
// Example: "a1b2c3d4e5f6a7b8" becomes "1a1b2c3d4e5f6a7", which the mapping turns into
// "111422334354617".
_key = "1"+_key.substring((int) (0),(int) (14));}
// letters are mapped to digits by keyboard position
if (_key.length()==15) { 
_key = _key.replace("q","1").replace("w","2").replace("e","3").replace("r","4").replace("t","5").replace("y","6").replace("u","7").replace("i","8").replace("o","9").replace("p","0").replace("a","1").replace("s","2").replace("d","3").replace("f","4").replace("g","5").replace("h","6").replace("j","7").replace("k","8").replace("l","9").replace("z","0").replace("x","1").replace("c","2").replace("v","3").replace("b","4").replace("n","5").replace("m","6").replace("Q","1").replace("W","2").replace("E","3").replace("R","4").replace("T","5").replace("Y","6").replace("U","7").replace("I","8").replace("O","9").replace("P","0").replace("A","1").replace("S","2").replace("D","3").replace("F","4").replace("G","5").replace("H","6").replace("J","7").replace("K","8").replace("L","9").replace("Z","0").replace("X","1").replace("C","2").replace("V","3").replace("B","4").replace("N","5").replace("M","6");}
return _key;
}
/**
 * Returns 40 upper-case hex characters.
 */
public String _sha1hex(String _text) throws Exception{
CipherWrapper.MessageDigestWrapper _md = null;
ByteConverter _bc = null;
byte[] _h = null;
String _toreturn = "";
if (_unlocked==__c.False) { 
return "";}
_md = new CipherWrapper.MessageDigestWrapper();
_bc = new ByteConverter();
_h = _md.GetMessageDigest(_text.getBytes("UTF8"),"SHA-1");
_toreturn = _bc.HexFromBytes(_h);
return _toreturn.toUpperCase();
}
// converts a ticks value to a Persian (Jalali) date "yyyy/MM/dd"
public String _gregoriantopersian(long _ticks) throws Exception{
int _dayofyear = 0;
int _year = 0;
int _pyear = 0;
int _pdays = 0;
int _day = 0;
int _month = 0;
int _i = 0;
String _yearstr = "";
String _monthstr = "";
String _daystr = "";
if (_unlocked==__c.False) { 
return "";}
_dayofyear = DateTime.GetDayOfYear(_ticks);
_year = DateTime.GetYear(_ticks);
// Day 80 of the Gregorian year counts as day 0 of the Persian year. Example: day 100 of 2023 gives
// year 1402 with _pdays 20.
if (_dayofyear>79) { 
_pyear = _year-621;
_pdays = _dayofyear-80;}
if (_dayofyear<=79) { 
_pyear = _year-622;
_pdays = _dayofyear+285;}
// In years with year % 4 == 1, days up to 79 get one extra day.
if (_year%4==1) { 
if (_dayofyear>79) { 
_pyear = _year-621;
_pdays = _dayofyear-80;}
if (_dayofyear<=79) { 
_pyear = _year-622;
_pdays = _dayofyear+286;}
 }
_day = 0;
_month = 1;
// first six months have 31 days, the rest 30
{
final int limit3 = _pdays;
// Runs _pdays+1 times, so _pdays 0 gives day 1 and _pdays 20 gives "1402/01/21". A month advances
// when its day reaches 32 in months 1 to 6, or 31 after that.
for (_i = 0; _i <= limit3; _i++) {
_day = _day+1;
if (_day==32 && _month<=6) { 
_month = _month+1;
_day = 1;}
if (_day==31 && _month>6) { 
_month = _month+1;
_day = 1;}
 }
}
_yearstr = BA.NumberToString(_pyear);
_monthstr = BA.NumberToString(_month);
_daystr = BA.NumberToString(_day);
if (_monthstr.length()==1) { 
_monthstr = "0"+_monthstr;}
if (_daystr.length()==1) { 
_daystr = "0"+_daystr;}
return _yearstr+"/"+_monthstr+"/"+_daystr;
}
// encodes like EncodeAsciiLetters, stopping at the first character above code 3333
public String _encodeletterslimited(String _t) throws Exception{
String _out = "";
int _i = 0;
int _code = 0;
String _block = "";
if (_unlocked==__c.False) { 
return "";}
// As in _encodewidechars, the zero-width non-joiner is turned into a space.
_t = _t.replace(BA.ObjectToString(__c.Chr((int) (8204)))," ");
{
final int limit3 = (int) (_t.length()-1);
for (_i = 0; _i <= limit3; _i++) {
_code = __c.Asc(BA.ObjectToChar(_t.substring(_i,_i+1)));
// 3334*3 = 10002 would need five digits, so encoding stops there and the rest of the text is
// dropped.
if (_code>3333) { 
break;}
_block = BA.NumberToString(_code*3);
if (_block.length()==1) { 
_block = "000"+_block;}
if (_block.length()==2) { 
_block = "00"+_block;}
if (_block.length()==3) { 
_block = "0"+_block;}
_out = _out+_block;
 }
}
return _out.replace("0","t").replace("1","y").replace("2","u").replace("3","i").replace("4","g").replace("5","h").replace("6","j").replace("7","k").replace("8","b").replace("9","n");
}
// converts a Persian (Jalali) date to a Gregorian date "MM/dd/yyyy"
public String _persiantogregorian(int _year,int _month,int _day) throws Exception{
int[] _gdays = null;
int[] _pdays = null;
int _jy = 0;
int _cycle = 0;
int _days = 0;
int _i = 0;
int _gyear = 0;
int _rest = 0;
int _leap = 0;
int _gmonth = 0;
int _gday = 0;
if (_unlocked==__c.False) { 
return "";}
_gdays = new int[] {0,31,28,31,30,31,30,31,31,30,31,30,31};
_jy = _year-979;
_cycle = _jy%33;
// Days counted from Persian year 979: 365 per year, 8 extra days per full 33-year cycle, and
// floor((cycle+3)/4) for the current cycle.
_days = (int) (_jy*365+__c.Floor(_jy/(double)33)*8+__c.Floor((_cycle+3)/(double)4));
_pdays = new int[] {0,31,31,31,31,31,31,30,30,30,30,30,29};
if (_cycle==1 || _cycle==5 || _cycle==9 || _cycle==13 || _cycle==17 || _cycle==22 || _cycle==26 || _cycle==30) { 
_pdays[12] = 30;}
{
final int limit3 = _month-1;
for (_i = 1; _i <= limit3; _i++) {
_days = _days+_pdays[_i];
 }
}
// Example: 979/1/1 gives _days 0 + 1 + 78 = 79, which the steps below turn into "03/20/1600".
_days = _days+_day+78;
// 146097 days make 400 years, 36524 one century, 1461 four years and 365 one plain year; _rest is
// the day offset inside the current span.
_gyear = (int) (__c.Floor(_days/(double)146097)*400+1600);
_rest = _days%146097;
if (_rest>=36525) { 
_rest = _rest-1;
_gyear = (int) (_gyear+__c.Floor(_rest/(double)36524)*100);
_rest = _rest%36524;
if (_rest<365) { 
_leap = 0;
 }else {
_rest = _rest+1;
_leap = 1;
 }
 }else {
_leap = 1;
 }
_gyear = (int) (_gyear+__c.Floor(_rest/(double)1461)*4);
_rest = _rest%1461;
if (_rest>=366) { 
_rest = _rest-1;
_gyear = (int) (_gyear+__c.Floor(_rest/(double)365));
_rest = _rest%365;
_leap = 0;
 }
// _leap decides whether February has 29 days in the month walk below.
if (_leap==1) { 
_gdays[2] = 29;
 }else {
_gdays[2] = 28;
 }
_gmonth = 1;
// Subtracts month lengths until the remainder falls inside a month; a remainder beyond December
// gives month and day 0.
while (_gmonth<=12 && _rest>=_gdays[_gmonth]) {
_rest = _rest-_gdays[_gmonth];
_gmonth = _gmonth+1;
 }
if (_gmonth<=12) { 
_gday = _rest+1;
 }else {
_gmonth = 0;
_gday = 0;
 }
// Month and day are padded to two digits.
return __c.NumberFormat(_gmonth,2,0)+"/"+__c.NumberFormat(_gday,2,0)+"/"+BA.NumberToString(_gyear);
}
// first 15 digits found in repeated SHA-1 hex hashes of the text
public String _str2_15num(String _text) throws Exception{
String _res = "";
String _hash = "";
int _found = 0;
int _i = 0;
String _ch = "";
if (_unlocked==__c.False) { 
return "";}
// Digits found in every pass are added to _res, and a new round hashes the previous hex string
// until at least 15 digits are collected.
_hash = _sha1hex(_text);
_found = 0;
while (true) {
{
final int limit5 = (int) (_hash.length()-1);
for (_i = 0; _i <= limit5; _i++) {
_ch = _hash.substring(_i,_i+1);
if (__c.IsNumber(_ch)) { 
_found = _found+1;
_res = _res+_ch;}
 }
}
if (_found>14) { 
return _res.substring(0,15);}
_hash = _sha1hex(_hash);
 }
}
// number of SMS parts needed for the text (0 if empty or too long)
public int _smscount(String _text) throws Exception{
int _length = 0;
int _wide = 0;
int _i = 0;
int _count = 0;
if (_unlocked==__c.False) { 
return 0;}
_length = _text.length();
_wide = 0;
{
final int limit4 = (int) (_length-1);
for (_i = 0; _i <= limit4; _i++) {
// Any character above code 255 switches to the smaller per-part limits. Example: 150 Latin
// characters need 1 part, but with one Persian letter they need 3.
if (__c.Asc(BA.ObjectToChar(_text.substring(_i,_i+1)))>255) { 
_wide = 1;}
 }
}
_count = 0;
// Text longer than 335 characters in this branch, or longer than 765 in the other, gets 0.
if (_wide==1) { 
if (_length>0 && _length<71) { 
_count = 1;}
if (_length>70 && _length<135) { 
_count = 2;}
if (_length>134 && _length<202) { 
_count = 3;}
if (_length>201 && _length<269) { 
_count = 4;}
if (_length>268 && _length<336) { 
_count = 5;}
 }else {
if (_length>0 && _length<161) { 
_count = 1;}
if (_length>160 && _length<307) { 
_count = 2;}
if (_length>306 && _length<460) { 
_count = 3;}
if (_length>459 && _length<613) { 
_count = 4;}
if (_length>612 && _length<766) { 
_count = 5;}
 }
return _count;
}
@Override
public Object callSub(String sub, Object sender, Object[] args) throws Exception {
// The sender is stored, but no sub is ever matched.
BA.senderHolder.set(sender);
return BA.SubDelegator.SubNotFound;
}
/**
 * Must be called before anything else; only this exact literal unlocks the instance, and any other
 * value leaves it locked.
 */
public String  _initialize(final BA ba, String _public_key) throws Exception{
innerInitialize(ba);
if ((_public_key).equals("UNLOCK_KEY_PLACEHOLDER")) { 
_unlocked = __c.True;
 }
return "";
}
}
