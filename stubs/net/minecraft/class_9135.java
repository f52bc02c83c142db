// Stand-in for Minecraft's PacketCodecs.
package net.minecraft;

public class class_9135 {
	public static final class_9139<class_9129, Byte> field_48548 = class_9139.of(buf -> buf.buffer.get(), (buf, value) -> buf.buffer.put(value));
	public static final class_9139<class_9129, Double> field_48553 = class_9139.of(buf -> buf.buffer.getDouble(), (buf, value) -> buf.buffer.putDouble(value));
}
