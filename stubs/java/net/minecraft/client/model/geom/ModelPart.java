// Stand-in for Minecraft.
package net.minecraft.client.model.geom;
import java.util.*;
/**
 * No pose, unlike Minecraft's.
 */
public record ModelPart(List<float[]> cubes, Map<String, ModelPart> children) {
}
