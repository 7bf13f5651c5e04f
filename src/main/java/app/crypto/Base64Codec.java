/*
 * Converts between byte arrays and standard Base64 text using the alphabet A–Z, a–z, 0–9, '+' and
 * '/', with '=' as padding. A static block fills two lookup tables once, when the class loads.
 * encodeTable maps a 6-bit value to its character, and decodeTable maps an ASCII character back to
 * its value, or to -1 when the character is outside the alphabet. encode packs every 3 input bytes
 * into 4 characters and pads the last group. decode strips spaces, tabs and line breaks, checks
 * characters with isBase64Char and isPad, and reverses the packing. Both methods return null for
 * null input, and decode also returns null for malformed text.
 */
package app.crypto;

public final class Base64Codec {

    /**
    * 用于存放 base64 字符编码信息的数组
    */
    public static char[] encodeTable = new char[64];
    /**
    * 用于存放 base64 字符解码信息的数组。
    * 需要注意的是，该数组大小为 128，只覆盖 ASCII 字符，查表前需先判断字符是否小于 128。
    */
    public static byte[] decodeTable = new byte[128];


    static{
        // Runs once at class load, so both tables are filled before any method reads them. The
        // tables must stay inverses: a character c with decodeTable[c] == v must sit at
        // encodeTable[v]; for example 'a' is 26 in both directions.
        char c;
        int i;

        //初始化所有编码为-1
        for (i=0; i<128; ++i) {
            // The -1 marker covers every ASCII code outside the alphabet, including '=' and
            // whitespace, and isBase64Char depends on it.
            decodeTable[i] = -1;
        }

        //A-Z -> 65-90; a-z -> 97-122
        //建立编码到解码的映射
        for (c='A', i=0 ;  c<='Z';  ++c,++i)  {
            decodeTable[c] = (byte)i; //0,1,2,3...25
        }
        for (c='a', i=26;  c<='z';  ++c,++i)  {
            decodeTable[c] = (byte)i; //26,27,28,29...51
        }
        // Digits come after the 52 letters, so '0' maps to 52 and '7' maps to 59.
        for (c='0', i=52;  c<='9';  ++c,++i)  {
            decodeTable[c] = (byte)i; //52,53,54...61
        }
        // '+' and '/' take the last two values, 62 and 63, which completes all 64 six-bit values.
        decodeTable['+'] = 62;
        decodeTable['/'] = 63;

        //建立解码到编码的映射
        encodeTable[0] = 'A';
        encodeTable[1] = 'B';
        encodeTable[2] = 'C';
        encodeTable[3] = 'D';
        encodeTable[4] = 'E';
        encodeTable[5] = 'F';
        encodeTable[6] = 'G';
        encodeTable[7] = 'H';
        encodeTable[8] = 'I';
        encodeTable[9] = 'J';
        encodeTable[10] = 'K';
        encodeTable[11] = 'L';
        encodeTable[12] = 'M';
        encodeTable[13] = 'N';
        encodeTable[14] = 'O';
        encodeTable[15] = 'P';
        encodeTable[16] = 'Q';
        encodeTable[17] = 'R';
        encodeTable[18] = 'S';
        encodeTable[19] = 'T';
        encodeTable[20] = 'U';
        encodeTable[21] = 'V';
        encodeTable[22] = 'W';
        encodeTable[23] = 'X';
        encodeTable[24] = 'Y';
        encodeTable[25] = 'Z';

        encodeTable[26] = 'a';
        encodeTable[27] = 'b';
        encodeTable[28] = 'c';
        encodeTable[29] = 'd';
        encodeTable[30] = 'e';
        encodeTable[31] = 'f';
        encodeTable[32] = 'g';
        encodeTable[33] = 'h';
        encodeTable[34] = 'i';
        encodeTable[35] = 'j';
        encodeTable[36] = 'k';
        encodeTable[37] = 'l';
        encodeTable[38] = 'm';
        encodeTable[39] = 'n';
        encodeTable[40] = 'o';
        encodeTable[41] = 'p';
        encodeTable[42] = 'q';
        encodeTable[43] = 'r';
        encodeTable[44] = 's';
        encodeTable[45] = 't';
        encodeTable[46] = 'u';
        encodeTable[47] = 'v';
        encodeTable[48] = 'w';
        encodeTable[49] = 'x';
        encodeTable[50] = 'y';
        encodeTable[51] = 'z';

        encodeTable[52] = '0';
        encodeTable[53] = '1';
        encodeTable[54] = '2';
        encodeTable[55] = '3';
        encodeTable[56] = '4';
        encodeTable[57] = '5';
        encodeTable[58] = '6';
        encodeTable[59] = '7';
        encodeTable[60] = '8';
        encodeTable[61] = '9';
        encodeTable[62] = '+';
        encodeTable[63] = '/';

    };


    /**
     * 将 base64 编码的字符串解码为原始 byte 数组
     *
     * @param base64 base64 编码的字符串
     * @return 原始 byte 数组
     */
    public static byte[] decode(String base64) {
        // Callers must check the result for null, because null also comes back below for a bad
        // length, a character outside the alphabet or misplaced padding.
        if(base64 == null) {
            return null;
        }

        //去除空白字符
        char chars[] = base64.toCharArray();
        // Whitespace is removed in place: each kept character is copied toward the front of chars
        // while len counts them, so only chars[0..len) matters afterwards. For "TQ\n==" len
        // becomes 4.
        int len;
        if (chars == null) {
            len = 0;
        } else {
            len = 0;
            for (int i = 0; i < chars.length; i++) {
                char ch = chars[i];
                if (!(ch == ' ' || ch == '\r' || ch == '\n' || ch == '\t')) {//不是空白字符
                    chars[len++] = chars[i];
                }
            }
        }

        //编码后长度必然是 4 的倍数
        if (len%4 != 0) {
            return null;
        }
        // Empty or whitespace-only input decodes to an empty array, not to null.
        if (len == 0) {
            return new byte[0];
        }

        /*** 下面要把每 4 个 base64 字符解码为 3 个原始 byte ***/

        int groups = len / 4;
        // The array is sized for 3 bytes per group; when the last group is padded it is swapped
        // for a shorter copy below. Eight characters give 2 groups and 6 bytes, or 4 or 5 bytes
        // with padding.
        byte output[] = new byte[groups * 3];  //原始 byte 数组

        int index;
        int charIndex, outIndex;
        // All groups but the last are decoded here, and each must hold four alphabet characters,
        // so a '=' before the final group returns null. Only the last group may carry padding,
        // which is why it is handled separately.
        for (index = 0, charIndex = outIndex = 0;
             index < groups-1;
             ++index) {
            //依次读入 4 个字符
            char char1 = chars[charIndex];     if (!isBase64Char(char1)) return null;
            char char2 = chars[charIndex + 1]; if (!isBase64Char(char2)) return null;
            char char3 = chars[charIndex + 2]; if (!isBase64Char(char3)) return null;
            char char4 = chars[charIndex + 3]; if (!isBase64Char(char4)) return null;
            charIndex += 4;

            //解码：每个字符查表得到一个 0-63 的数字，再拼装成完整的 byte
            byte sixBits1 = decodeTable[char1];
            byte sixBits2 = decodeTable[char2];
            byte sixBits3 = decodeTable[char3];
            byte sixBits4 = decodeTable[char4];
            // Each sixBits value is 0..63 and never negative, so >> shifts in no sign bits, and
            // the byte cast drops whatever was shifted above bit 7. For "TWFu" the values 19, 22,
            // 5, 46 give the bytes 77, 97, 110.
            output[outIndex++] = (byte)((sixBits1<<2) | (sixBits2>>4) );//第一个字节的前 6 位是 sixBits1 的全部，后 2 位是 sixBits2 的前面 2 位
            output[outIndex++] = (byte)((sixBits2<<4) | ((sixBits3>>2) & 0x0f) );//第二个字节的前 4 位是 sixBits2 的后 4 位，后 4 位是 sixBits3 的前 4 位
            output[outIndex++] = (byte)((sixBits3<<6) | sixBits4);//第三个字节的前 2 位是 sixBits3 的后 2 位，后 6 位是 sixBits4 的全部
        }

        //处理最后 4 个字符:
        //1. 4 个都是 base64 字符
        //2. 后 2 个是填充字符
        //3. 只有最后 1 个是填充字符
        char char1 = chars[charIndex];     if (!isBase64Char(char1)) return null;
        char char2 = chars[charIndex+1]; if (!isBase64Char(char2)) return null;
        char char3 = chars[charIndex+2]; char char4 = chars[charIndex+3];
        // Besides the two padded shapes, any other mix, such as '=' followed by a letter or a
        // character outside the alphabet, falls to the final else and yields null.
        if (isBase64Char(char3) && isBase64Char(char4)) {
            byte sixBits1 = decodeTable[char1];
            byte sixBits2 = decodeTable[char2];
            byte sixBits3 = decodeTable[char3];
            byte sixBits4 = decodeTable[char4];
            output[outIndex++] = (byte)((sixBits1<<2) | (sixBits2>>4) );
            output[outIndex++] = (byte)((sixBits2<<4) | ((sixBits3>>2) & 0x0f) );
            output[outIndex++] = (byte)((sixBits3<<6) | sixBits4);
        } else if (isPad(char3) && isPad(char4)) {

            //只需要解码第一个 byte
            byte sixBits1 = decodeTable[char1];
            byte sixBits2 = decodeTable[char2];
            // With "==" there are only 8 data bits: 6 from sixBits1 and the top 2 of sixBits2. The
            // low 4 bits of sixBits2 must therefore be zero. "TQ==" passes, since 16 & 0x0f is 0,
            // and decodes to the single byte 77.
            if ( (sixBits2 & 0x0f) != 0 ) {
                return null;
            }
            // Bytes already decoded from the full groups are copied into the shorter array, and
            // outIndex already points just past them.
            byte tmp[] = new byte[ (groups - 1) * 3 + 1];
            System.arraycopy(output, 0, tmp, 0, (groups - 1) * 3);
            output = tmp;
            output[outIndex++] = (byte)((sixBits1<<2) | (sixBits2>>4) );
        }else if (!isPad(char3) && isPad(char4)) {
            //解码前两个 byte
            byte sixBits1 = decodeTable[char1];
            byte sixBits2 = decodeTable[char2];
            byte sixBits3 = decodeTable[char3];
            // With one '=' there are 16 data bits, so the low 2 bits of sixBits3 must be zero.
            // "TWE=" has sixBits3 equal to 4, passes, and gives 77 and 97.
            if ( (sixBits3 & 0x03) != 0 ) {
                return null;
            }
            byte tmp[] = new byte[ (groups - 1) * 3 + 2];
            System.arraycopy(output, 0, tmp, 0, (groups - 1) * 3);
            output = tmp;
            output[outIndex++] = (byte)((sixBits1<<2) | (sixBits2>>4) );
            output[outIndex++] = (byte)((sixBits2<<4) | ((sixBits3>>2) & 0x0f) );
        } else {
            return null;
        }
        return output;
    }


    /**
     * 将原始 byte 数组编码为 base64 字符串
     *
     * @param input 原始 byte 数组
     * @return base64 字符串
     */
    public static String encode(byte[] input) {
        // Null input gives null; an empty array gives the empty string just below.
        if (input == null) {
            return null;
        }

        int bit_len = input.length * 8;
        if (bit_len == 0) {
            return "";
        }

        //每 3 个原始 byte 拼装为长度为 4 的字符
        int mod  = bit_len % 24;
        // bit_len is a multiple of 8, so mod is only ever 0, 8 or 16, that is 0, 1 or 2 leftover
        // bytes. Any leftover adds one more 4-character group: 4 bytes give 32 bits, mod 8, 2
        // groups and 8 characters.
        int groups = bit_len / 24;
        if (mod != 0) { //余下不满足 3 个原始 byte 的放到下一组，用 0 补齐
            groups++;
        }
        char[] output = new char[groups * 4];  //编码后的字符数组
        int input_index = 0;
        int output_index = 0;
        //首先处理所有完整的 3 字节组
        for (int i = 0; i < bit_len / 24; i++) {
            // Each pass consumes 3 input bytes and writes 4 characters.
            byte b0 = input[input_index++];
            byte b1 = input[input_index++];
            byte b2 = input[input_index++];

            //第一个字符是第一个原始 byte 的前 6 位
            byte first6_1 = (byte) (b0 & 0x03);
            // Java bytes are signed, so >> on a byte with its top bit set fills the high bits with
            // ones. XOR with 0xc0 clears the two that land in bits 6 and 7, and the byte cast
            // drops the rest. For 0x80: -128 >> 2 is -32, the XOR leaves the low byte 0x20, and
            // first6_3 is 32.
            int  first6_2 = b0 >> 2;
            if (0 != (b0 &0x80)) {
                first6_2 ^= 0xc0; //最高位是 1 时，去掉右移时符号扩展出的高位
            }
            byte first6_3 = (byte) (first6_2);

            //第二个字符是第一个原始 byte 的后 2 位以及第二个原始 byte 的前 4 位
            byte second6_1 = (byte) (b1 & 0x0f);
            // Same sign correction for a 4-bit shift: 0xf0 clears bits 4..7, leaving the top half
            // of b1 as 0..15.
            int second6_2 = b1 >> 4;
            if (0 != (b1 & 0x80)) {
                second6_2 ^= 0xf0; //最高位是 1 时，去掉右移时符号扩展出的高位
            }
            byte second6_3 = (byte) (second6_2);

            //第三个字符是第二个原始 byte 的后 4 位以及第三个原始 byte 的前 2 位
            int third6_2 = b2 >> 6;
            // 0xfc clears bits 2..7, so only the top 2 bits of b2 remain, as 0..3.
            if (0 != (b2 & 0x80)) {
                third6_2 ^= 0xfc; //最高位是 1 时，去掉右移时符号扩展出的高位
            }
            byte third6_3 = (byte) (third6_2);

            //最后一个字符是第三个原始 byte 的后 6 位
            byte  fourth6 = b2;

            // Every index lands in 0..63. The low 2 bits of b0, shifted left by 4, join the top 4
            // bits of b1. The low 4 bits of b1, shifted left by 2, join the top 2 bits of b2. & 63
            // keeps the low 6 bits of b2 and discards sign bits.
            output[output_index++] = encodeTable[first6_3];
            output[output_index++] = encodeTable[first6_1 << 4 | second6_3];
            output[output_index++] = encodeTable[second6_1 << 2 | third6_3];
            output[output_index++] = encodeTable[fourth6 & 63];
        }

        //处理最后一组
        if (mod == 8) {
            // One leftover byte fills a whole character plus the top 2 bits of the next, whose low
            // 4 bits are zero. Byte 77 gives 'T', 'Q' and "TQ==", which decode turns back into 77.
            byte b0 = input[input_index++];
            byte first6_1 = (byte) (b0 & 0x03);

            int first6_2 = b0 >> 2;
            if (0 != (b0 & 0x80)) {
                first6_2 ^= 0xc0;
            }
            byte first6_3 = (byte) (first6_2);

            //只需要输出两个字符
            //第一个字符来自第一个原始字节的前 6 位
            //第二个字符来自第一个原始字节的后两位，其余补充为 0
            //第三，四个字符用等号填充
            output[output_index++] = encodeTable[first6_3];
            output[output_index++] = encodeTable[first6_1 << 4];
            output[output_index++] = '=';
            output[output_index++] = '=';
        } else if (mod == 16) {
            // Two leftover bytes fill two characters plus 4 bits of a third, whose low 2 bits are
            // zero, followed by one '='.
            byte b0 = input[input_index++];
            byte b1 = input[input_index++];
            byte first6_1 = (byte) (b0 & 0x03);
            int first6_2 = b0 >> 2;
            if (0 != (b0 &0x80)) {
                first6_2 ^= 0xc0;
            }
            byte first6_3 = (byte) (first6_2);

            byte second6_1 = (byte) (b1 & 0x0f);
            int  second6_2 = b1 >> 4;
            if (0 != (b1 & 0x80)) {
                second6_2 ^= 0xf0;
            }
            byte second6_3 = (byte) (second6_2);

            //只需要输出3个字符
            //第一个字符来自第一个原始字节的前6位
            //第二个字符由第一个原始字节的后2位和第二个原始字节的前4位决定
            //第三个字符来自第二个原始字节的后4位，其余位补为 0
            //第四个字符用等号填充
            output[output_index++] = encodeTable[first6_3];
            output[output_index++] = encodeTable[(first6_1 << 4) | second6_3];
            output[output_index++] = encodeTable[second6_1 << 2];
            output[output_index++] = '=';
        }
        return new String(output);
    }


    /**
     * 判断给定的字符是否为 base64 字符
     *
     * @param ch 给定的待判断的字符
     * @return true: base64 字符; false 不是 base64 字符
     */
    public static boolean isBase64Char(char ch) {
        // The ch < 128 test must run first because decodeTable has only 128 entries, and && skips
        // the lookup for larger chars. '=' is not in the alphabet, so it returns false.
        if (ch < 128 && decodeTable[ch] != -1) {
            return true;
        } else {
            return false;
        }
    }


    /**
     * 判断给定字符是否为填充字符
     *
     * @param ch 给定的带检测字符
     * @return true：填充字符；false：非填充字符
     */
    public static boolean isPad(char ch) {
        // Only '=' counts as padding, and decode accepts it only in the last two positions of the
        // final group.
        return ch == '=';
    }
}
