/*
 * Encrypts and decrypts text and files with DES in CBC mode without padding, using one key read
 * when the class loads. The static block reads a Base64 resource, decodes it, and uses the decoded
 * text as both the key and the IV for one shared encrypt cipher and one shared decrypt cipher.
 * encryptString Base64-encodes the input, pads it to a multiple of 8 with '0' characters, encrypts
 * it and Base64-encodes the result, adding a "$" prefix when no padding was added. decryptString
 * undoes those steps in reverse order, and the file methods wrap both around reading and writing
 * whole files.
 */
package cn.pelvirio.common.sec;

import java.io.BufferedReader;
import java.io.DataOutputStream;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.InputStream;
import java.security.Key;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import org.apache.commons.io.IOUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * DES密钥加密算法， 加密一个字串
 */
public class DES {

    private static Logger logger = LoggerFactory.getLogger(DES.class);

    //默认密钥
    private static String strDefaultKey = null; 

    //用于密码运算时需要 
    private static String iv = null; 

    // 加密工具 
    private static String transformation = "DES/CBC/NoPadding";
    /**
     * Shared by every encrypt call and set only in the static block, so it stays null if that
     * block fails.
     */
    private static Cipher encryptCipher = null;

    //解密工具 
    private static Cipher decryptCipher = null;

    //配置文件
    private static String deskeyconfig = "cn/pelvirio/common/sec/deskey";

    //static块实现初始化
    static {
        // The static block must finish before any cipher is used; any exception is printed and
        // swallowed, leaving both ciphers null, so later encrypt or decrypt calls fail with
        // NullPointerException.
        Key key = null;
        try {
            InputStream is = DES.class.getClassLoader().getResourceAsStream(deskeyconfig);
            String deskey = IOUtils.toString(is);
            is.close();
            // The MIME decoder skips line breaks, so the resource may hold wrapped Base64 text.
            deskey = new String(Base64.getMimeDecoder().decode(deskey));
            strDefaultKey = deskey;
            iv = deskey;
            
            key = getKey(strDefaultKey.getBytes());
            // DES in CBC mode needs an 8-byte IV; if the decoded text is not 8 bytes long, init
            // throws and the catch below handles it.
            IvParameterSpec ivSpec = new IvParameterSpec(iv.getBytes());
            encryptCipher = Cipher.getInstance(transformation);
            encryptCipher.init(Cipher.ENCRYPT_MODE, key, ivSpec);
            decryptCipher = Cipher.getInstance(transformation);
            decryptCipher.init(Cipher.DECRYPT_MODE, key, ivSpec);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    
    /**
     * 加密
     *
     * @param arrB 需加密的内容
     * @return 返回加密后的内容
     * @throws Exception
     */
    private static synchronized byte[] encrypt(byte[] arrB) throws Exception {
        // Synchronized because Cipher objects are not thread-safe and this one is shared; doFinal
        // resets the cipher to its initialized state, so each call starts again from the same IV.
        return encryptCipher.doFinal(arrB);
    }

    /**
     * 解密
     *
     * @param arrB 需解密的内容
     * @throws Exception
     */
    private static synchronized byte[] decrypt(byte[] arrB) throws Exception {
        return decryptCipher.doFinal(arrB);
    }

    /**
     * 根据字串生成密钥
     *
     * @param arrBTmp 构成该字串的字节数组
     * @throws Exception
     */
    private static Key getKey(byte[] arrBTmp) throws Exception {
        // 创建一个空的8位字节数组（默认值为0） 
        byte[] arrB = new byte[8];

        // 将原始字节数组转换为8位 
        for (int i = 0; i < arrBTmp.length && i < arrB.length; i++) {
            // Copies at most 8 bytes; a shorter source leaves the remaining bytes 0, and a longer
            // one is cut to its first 8 bytes.
            arrB[i] = arrBTmp[i];
        }

        // 生成密钥 
        return new SecretKeySpec(arrB, "DES");
    }

    /**
     * 加密字符串
     * @param str
     * @return
     * @throws Exception
     */
    public static String encryptString(String str) throws Exception {
        if (str == null) {
            return null;
        }

        byte[] strB = str.getBytes();
        String strBB = Base64.getEncoder().encodeToString(strB);
        strBB = strBB.replaceAll("\n", "");
        strBB = strBB.replaceAll("\r", "");
        // Base64 output length is always a multiple of 4, so len is 0 or 4, and adding len '0'
        // characters gives a multiple of 8 as NoPadding requires; "ab" encodes to "YWI=" (len 4)
        // and becomes "YWI=0000".
        int len = (strBB.length() % 8);
        for (int i = 0; i < len; i++) {
            strBB = strBB + "0";
        }
        byte[] input = encrypt(strBB.getBytes());
        String inputB = Base64.getEncoder().encodeToString(input);
        inputB = inputB.replaceAll("\n", "");
        inputB = inputB.replaceAll("\r", "");
        // The "$" tells decryptString that no '0' characters were appended; for example, "abcd"
        // encodes to "YWJjZA==", whose length is 8, so len is 0.
        if (len == 0) {
            inputB = "$" + inputB;
        }
        return inputB;
    }

    /**
     * 解密字符串
     * @param str
     * @return
     * @throws Exception
     */
    public static byte[] decryptString(String str) throws Exception {

        if (str == null) {
            return null;
        }

        boolean nopadding = false;
        // Without "$", exactly four '0' characters were appended by encryptString.
        if (str.startsWith("$")) {
            str = str.substring(1);
            nopadding = true;
        }
        byte[] inputBytes = Base64.getMimeDecoder().decode(str);
        byte[] inputDes = decrypt(inputBytes);
        String inputString = new String(inputDes);
        if (!nopadding) {
            int index = 1;
            // Counts trailing '0' characters, up to 4: the loop stops at the first other
            // character, or ends with index 5 after four zeros, and the decrement below turns that
            // into the number of zeros to strip.
            for (; index <= 4; index++) {
                if (inputString.charAt(inputString.length() - index) != '0') {
                    break;
                }
            }
            index--;
            inputString = inputString.substring(0, inputString.length() - index);
        }

        // The string left is the Base64 text of the original bytes, so the raw plaintext bytes are
        // returned.
        return Base64.getMimeDecoder().decode(inputString);
    }

    /**
     * 加密文件
     * @param docname
     * @return
     * @throws Exception
     */
    public static String encryptFile(String docname) throws Exception {
        String inputString = "";
        BufferedReader reader = new BufferedReader(new FileReader(docname));
        String line = null;
        // readLine drops line endings, so lines are joined with no separator before encryption.
        while ((line = reader.readLine()) != null) {
            inputString += line;
        }
        reader.close();
        String inputdes = encryptString(inputString);
        // docname must contain a dot; with none, x is -1 and substring throws. The output name is
        // docname without its extension, for example "conf.txt" becomes "conf".
        int x = docname.lastIndexOf(".");
        String ofilename = docname.substring(0, x);
        DataOutputStream dos = new DataOutputStream(new FileOutputStream(ofilename));
        dos.writeBytes(inputdes);
        dos.close();

        return ofilename;
    }

    /**
     * 解密文件
     * @param docname
     * @return
     * @throws Exception
     */
    public static String decryptFile(String docname) throws Exception {
        String inputString = "";
        BufferedReader reader = new BufferedReader(new FileReader(docname));
        String line = null;
        while ((line = reader.readLine()) != null) {
            inputString += line;
        }
        reader.close();
        byte[] contentdes = decryptString(inputString);

        int x = docname.lastIndexOf(".");
        String ofilename = null;
        // A dot after the first character is treated as an extension and replaced, so "conf.des"
        // becomes "conf.xml"; with no dot, or a dot only at index 0, ".xml" is appended.
        if (x > 0) {
            ofilename = docname.substring(0, x) + ".xml";
        } else {
            ofilename = docname + ".xml";
        }
        System.out.println(ofilename);
        DataOutputStream dos = new DataOutputStream(new FileOutputStream(ofilename));
        // Writes the decrypted bytes unchanged, with no character conversion.
        dos.write(contentdes);
        dos.close();

        return ofilename;
    }

    /**
     * main 方法
     * @param args
     */
    public static void main(String args[]) {     
    	
    }
}
