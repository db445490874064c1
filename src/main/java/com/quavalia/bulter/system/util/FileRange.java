/*
 * Mutable inclusive byte range, start to end, assigned to one range download; toString prints both
 * bounds.
 */
package com.quavalia.bulter.system.util;

public final class FileRange {
	public long start;
	public long end;

	@Override
	public final String toString() {
		StringBuilder sb = new StringBuilder();
		sb.append("FileMark{")
				.append("startMark=")
				.append(start).append(", ")
				.append("endMark=")
				.append(end).append("}");
		return sb.toString();
	}
}
