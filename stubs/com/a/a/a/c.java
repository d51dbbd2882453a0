/*
 * Stand-in for the outside tag-encoded packet codec com.a.a.a.c, which has no served package: a
 * small codec of its own for the bytes the stand-in server sends, with the members the code calls.
 *
 * Packet: a sequence of named attributes, each a name (2-byte big-endian length, then the name in
 * the packet's charset) followed by a struct (4-byte big-endian length, then its fields). A struct
 * field is a tag byte, a type byte (0: int) and its value (an int: 4 bytes big-endian).
 */
package com.a.a.a;

import java.io.ByteArrayInputStream;
import java.io.DataInputStream;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import com.a.b.a.f;

public final class c {
	private String charset = "UTF-8";
	private final Map<String, byte[]> attributes = new HashMap<String, byte[]>();

	/** Sets the charset of attribute names. */
	public void a(String charset) {
		this.charset = charset;
	}

	/** Decodes a packet's attributes. */
	public void a(byte[] data) {
		attributes.clear();
		try {
			DataInputStream in = new DataInputStream(new ByteArrayInputStream(data));
			while (in.available() > 0) {
				byte[] name = new byte[in.readUnsignedShort()];
				in.readFully(name);
				byte[] value = new byte[in.readInt()];
				in.readFully(value);
				attributes.put(new String(name, charset), value);
			}
		} catch (IOException e) {
			throw new IllegalArgumentException("bad packet", e);
		}
	}

	/**
	 * The named attribute decoded as a new struct of the prototype's class, or null when the
	 * packet has no such attribute.
	 */
	public Object a(String name, Object prototype) {
		byte[] value = attributes.get(name);
		if (value == null) {
			return null;
		}
		try {
			Map<Integer, Object> tags = new HashMap<Integer, Object>();
			DataInputStream in = new DataInputStream(new ByteArrayInputStream(value));
			while (in.available() > 0) {
				int tag = in.readUnsignedByte();
				int type = in.readUnsignedByte();
				if (type != 0) {
					throw new IOException("type " + type);
				}
				tags.put(tag, in.readInt());
			}
			f struct = (f) prototype.getClass().newInstance();
			struct.a(tags);
			return struct;
		} catch (Exception e) {
			throw new IllegalArgumentException("bad attribute " + name, e);
		}
	}
}
