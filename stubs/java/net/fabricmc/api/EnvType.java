// Stand-in for Fabric API.
package net.fabricmc.api;
public enum EnvType { CLIENT, SERVER }
