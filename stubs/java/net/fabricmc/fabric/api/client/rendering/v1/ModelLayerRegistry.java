// Stand-in for Fabric API.
package net.fabricmc.fabric.api.client.rendering.v1;
import java.util.*;
import net.minecraft.client.model.geom.ModelLayerLocation;
import net.minecraft.client.model.geom.builders.LayerDefinition;
public class ModelLayerRegistry {
    public interface TexturedLayerDefinitionProvider { LayerDefinition createLayerDefinition(); }
    public static final Map<ModelLayerLocation, TexturedLayerDefinitionProvider> PROVIDERS = new HashMap<>();
    public static void registerModelLayer(ModelLayerLocation layer, TexturedLayerDefinitionProvider provider) { PROVIDERS.put(layer, provider); }
}
