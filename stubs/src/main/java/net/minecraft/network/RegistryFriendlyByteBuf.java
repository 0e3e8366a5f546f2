// Stand-in for Minecraft's RegistryFriendlyByteBuf: the bytes a payload is written to and read from.
package net.minecraft.network;

import java.io.ByteArrayOutputStream;

public class RegistryFriendlyByteBuf extends ByteArrayOutputStream {
}
