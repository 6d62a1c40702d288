/*
 * Reads a whole input stream into memory, decodes it as UTF-8 and hands the text to a subclass's
 * parseContent; a read error yields null.
 */
package com.drabevio.sdk;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * Base stream parser,this parser is utilized for concrete parser
 */
public abstract class BaseStreamParser implements StreamParser {

	@Override
	public Object parse(InputStream in) {
		int len = 0 ;
		byte[] buffer = new byte[20 * 1024];
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		Object obj = null;
		try {
			while((len = in.read(buffer)) != -1){
				out.write(buffer,0,len);
			}
			// The input stream is left open; the caller owns and closes it.
			obj = parseContent(new String(out.toByteArray(),"UTF-8"));
		} catch (IOException e) {
			e.printStackTrace();
		} finally{
			try {
				if(out != null){
					out.close();
				}
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
		return obj;
	}

	protected abstract Object parseContent(String string);

}
