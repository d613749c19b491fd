// Stand-in for Fabric Loader's Mixin setup: a Java agent that applies the mod's mixin configs as classes load.
package standin;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import java.io.InputStreamReader;
import java.lang.instrument.ClassFileTransformer;
import java.lang.instrument.Instrumentation;
import java.lang.reflect.Method;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.security.ProtectionDomain;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;
import org.objectweb.asm.ClassReader;
import org.objectweb.asm.Type;
import org.objectweb.asm.tree.AnnotationNode;
import org.objectweb.asm.tree.ClassNode;
import org.objectweb.asm.tree.MethodNode;
import org.spongepowered.asm.launch.MixinBootstrap;
import org.spongepowered.asm.mixin.MixinEnvironment;
import org.spongepowered.asm.mixin.Mixins;
import org.spongepowered.asm.mixin.transformer.IMixinTransformer;
import org.spongepowered.asm.mixin.transformer.meta.MixinMerged;

public final class MixinAgent {
	private static final String[] SKIPPED = {"java/", "javax/", "jdk/", "sun/", "com/sun/", "org/spongepowered/", "org/objectweb/asm/",
			"com/google/", "org/junit/", "org/opentest4j/", "org/apache/maven/", "org/apiguardian/", "standin/MixinAgent"};
	private static final String MERGED = Type.getDescriptor(MixinMerged.class);
	private static final List<String> APPLIED = new CopyOnWriteArrayList<>();
	static volatile IMixinTransformer transformer;

	public static void premain(String args, Instrumentation inst) throws Exception {
		System.setProperty("mixin.service", MixinAgentService.class.getName());
		MixinBootstrap.init();
		for (URL url : Collections.list(ClassLoader.getSystemResources("fabric.mod.json"))) {
			try (InputStreamReader in = new InputStreamReader(url.openStream(), StandardCharsets.UTF_8)) {
				JsonElement mixins = JsonParser.parseReader(in).getAsJsonObject().get("mixins");
				if (mixins != null) {
					// Each entry must be a plain config name here, since getAsString throws on an
					// object; Fabric Loader also accepts an object naming a config and an
					// environment.
					mixins.getAsJsonArray().forEach(config -> Mixins.addConfiguration(config.getAsString()));
				}
			}
		}
		// The side is always the client here, whereas Fabric Loader sets it from whether the game
		// runs as a client or as a dedicated server.
		MixinEnvironment.getDefaultEnvironment().setSide(MixinEnvironment.Side.CLIENT);
		Method gotoPhase = MixinEnvironment.class.getDeclaredMethod("gotoPhase", MixinEnvironment.Phase.class);
		gotoPhase.setAccessible(true);
		gotoPhase.invoke(null, MixinEnvironment.Phase.INIT);
		gotoPhase.invoke(null, MixinEnvironment.Phase.DEFAULT);
		inst.addTransformer(new ClassFileTransformer() {
			@Override
			public byte[] transform(ClassLoader loader, String className, Class<?> redefined, ProtectionDomain domain, byte[] bytes) {
				if (className == null || bytes == null || loader == null || Arrays.stream(SKIPPED).anyMatch(className::startsWith)) {
					return null;
				}
				try {
					String name = className.replace('/', '.');
					byte[] out = transformer.transformClassBytes(name, name, bytes);
					if (out == bytes) {
						return null;
					}
					recordMerged(name, out);
					return out;
				} catch (Throwable t) {
					System.err.println("[Mixin] could not transform " + className);
					t.printStackTrace();
					return null;
				}
			}
		});
	}

	// Mixin marks each method it merges into a target with @MixinMerged(mixin = "...").
	private static void recordMerged(String target, byte[] bytes) {
		ClassNode node = new ClassNode();
		new ClassReader(bytes).accept(node, ClassReader.SKIP_CODE);
		Set<String> mixins = new LinkedHashSet<>();
		for (MethodNode method : node.methods) {
			for (AnnotationNode annotation : method.visibleAnnotations == null ? List.<AnnotationNode>of() : method.visibleAnnotations) {
				if (annotation.desc.equals(MERGED)) {
					mixins.add((String) annotation.values.get(annotation.values.indexOf("mixin") + 1));
				}
			}
		}
		mixins.forEach(mixin -> APPLIED.add(mixin.substring(mixin.lastIndexOf('.') + 1) + " -> " + target));
	}

	/** True once {@link #premain} has set Mixin up. */
	public static boolean isActive() {
		return transformer != null;
	}

	/** Each mixin merged into a class loaded so far, as {@code "MixinName -> target.Class"}, in load order. */
	public static List<String> appliedMixins() {
		return List.copyOf(APPLIED);
	}
}
