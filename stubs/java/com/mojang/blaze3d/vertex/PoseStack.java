// Stand-in for Minecraft.
package com.mojang.blaze3d.vertex;
import java.util.*;
import org.joml.*;
public class PoseStack {
    /**
     * Keeps position matrices only; Minecraft's poses also carry normals.
     */
    private final Deque<Matrix4f> poses = new ArrayDeque<>(List.of(new Matrix4f()));
    public void pushPose() { poses.push(new Matrix4f(poses.peek())); }
    public void popPose() { poses.pop(); }
    public void rotate(Quaternionf rotation) { poses.peek().rotate(rotation); }
    public void scale(float x, float y, float z) { poses.peek().scale(x, y, z); }
    public void translate(float x, float y, float z) { poses.peek().translate(x, y, z); }
}
