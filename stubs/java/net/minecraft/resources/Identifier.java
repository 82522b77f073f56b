// Stand-in for Minecraft.
package net.minecraft.resources;
public record Identifier(String getNamespace, String getPath) {
    public static Identifier fromNamespaceAndPath(String namespace, String path) { return new Identifier(namespace, path); }
    public static Identifier withDefaultNamespace(String path) { return new Identifier("minecraft", path); }
}
