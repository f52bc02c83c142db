// Stand-in for Fabric API's ClientPlayNetworking: encodes a payload with its registered codec and hands it to the server's receiver.
package net.fabricmc.fabric.api.client.networking.v1;

import net.fabricmc.fabric.api.networking.v1.PayloadTypeRegistry;
import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.minecraft.class_310;
import net.minecraft.class_8710;
import net.minecraft.class_9129;
import net.minecraft.class_9139;

public final class ClientPlayNetworking {
	@SuppressWarnings({"unchecked", "rawtypes"})
	public static void send(class_8710 payload) {
		class_9139 codec = PayloadTypeRegistry.playC2S().codecs.get(payload.method_56479());
		if (codec == null) {
			throw new IllegalArgumentException("Payload type " + payload.method_56479().id() + " is not registered");
		}
		class_9129 buf = new class_9129();
		// Fabric sends the payload over the connection. Here it is encoded, decoded and handled at
		// once, on this thread.
		codec.encode(buf, payload);
		buf.buffer.flip();
		class_8710 received = (class_8710) codec.decode(buf);
		ServerPlayNetworking.PlayPayloadHandler handler = ServerPlayNetworking.RECEIVERS.get(received.method_56479());
		if (handler != null) {
			class_310 client = class_310.INSTANCE;
			handler.receive(received, new ServerPlayNetworking.Context(client.server, client.field_1724));
		}
	}
}
