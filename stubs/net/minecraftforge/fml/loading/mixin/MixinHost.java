// Stand-in of Forge's loader (not Forge): runs the served Mixin library without a launcher.
package net.minecraftforge.fml.loading.mixin;

import java.io.IOException;
import java.io.InputStream;
import java.lang.instrument.ClassFileTransformer;
import java.lang.reflect.Method;
import java.net.URL;
import java.security.ProtectionDomain;
import java.util.Collection;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.jar.Manifest;
import net.bytebuddy.agent.ByteBuddyAgent;
import org.objectweb.asm.ClassReader;
import org.objectweb.asm.tree.ClassNode;
import org.spongepowered.asm.launch.MixinBootstrap;
import org.spongepowered.asm.launch.platform.IMixinPlatformServiceAgent;
import org.spongepowered.asm.launch.platform.MixinPlatformAgentAbstract;
import org.spongepowered.asm.launch.platform.container.ContainerHandleVirtual;
import org.spongepowered.asm.launch.platform.container.IContainerHandle;
import org.spongepowered.asm.mixin.MixinEnvironment;
import org.spongepowered.asm.mixin.Mixins;
import org.spongepowered.asm.mixin.transformer.IMixinTransformer;
import org.spongepowered.asm.mixin.transformer.IMixinTransformerFactory;
import org.spongepowered.asm.service.*;

public final class MixinHost {
    static final ClassLoader LOADER = MixinHost.class.getClassLoader();
    private static volatile IMixinTransformerFactory factory;
    private static boolean started;

    /** Sets Mixin up with every config named by a MixinConfigs manifest attribute; before any target loads. */
    public static synchronized void start() {
        if (started) return;
        started = true;
        try {
            MixinBootstrap.init();
            Set<String> configs = new LinkedHashSet<>();
            for (URL url : java.util.Collections.list(LOADER.getResources("META-INF/MANIFEST.MF"))) {
                try (InputStream in = url.openStream()) {
                    String names = new Manifest(in).getMainAttributes().getValue("MixinConfigs");
                    if (names != null) for (String n : names.split(",")) if (!n.isBlank()) configs.add(n.trim());
                }
            }
            configs.forEach(Mixins::addConfiguration);
            Method gotoPhase = MixinEnvironment.class.getDeclaredMethod("gotoPhase", MixinEnvironment.Phase.class);
            gotoPhase.setAccessible(true);
            gotoPhase.invoke(null, MixinEnvironment.Phase.DEFAULT);
            IMixinTransformer transformer = factory.createTransformer();
            ByteBuddyAgent.install().addTransformer(new ClassFileTransformer() {
                @Override
                public byte[] transform(ClassLoader loader, String name, Class<?> old, ProtectionDomain pd, byte[] bytes) {
                    // Only first definitions by a non-bootstrap loader are transformed, so a
                    // target class loaded before start keeps the bytes it was defined with,
                    // whereas Forge's launcher loads game classes through its transforming class
                    // loader.
                    if (loader == null || name == null || old != null || skip(name)) return null;
                    try {
                        String dotted = name.replace('/', '.');
                        byte[] out = transformer.transformClassBytes(dotted, dotted, bytes);
                        return out == bytes ? null : out;
                    } catch (Throwable t) {
                        t.printStackTrace();
                        return null;
                    }
                }
            });
        } catch (Exception e) {
            throw new IllegalStateException("Mixin start failed", e);
        }
    }

    private static boolean skip(String name) {
        for (String p : new String[] {"java/", "javax/", "jdk/", "sun/", "com/sun/", "org/spongepowered/",
                "org/objectweb/asm/", "net/bytebuddy/", "com/google/", "org/junit/", "org/apache/maven/"})
            if (name.startsWith(p)) return true;
        return false;
    }

    /** Boots nothing: the service needs no launcher. */
    public static class Bootstrap implements IMixinServiceBootstrap {
        public String getName() { return "StandIn"; }
        public String getServiceClassName() { return Service.class.getName(); }
        public void bootstrap() {}
    }

    /** The Mixin service: classes and their bytes come from this class loader's classpath. */
    public static class Service extends MixinServiceAbstract implements IClassProvider, IClassBytecodeProvider {
        public String getName() { return "StandIn"; }
        public boolean isValid() { return true; }
        public void offer(IMixinInternal internal) {
            if (internal instanceof IMixinTransformerFactory f) factory = f;
            super.offer(internal);
        }
        public IClassProvider getClassProvider() { return this; }
        public IClassBytecodeProvider getBytecodeProvider() { return this; }
        public ITransformerProvider getTransformerProvider() { return null; }
        public IClassTracker getClassTracker() { return null; }
        public IMixinAuditTrail getAuditTrail() { return null; }
        public Collection<String> getPlatformAgents() { return List.of(Agent.class.getName()); }
        public IContainerHandle getPrimaryContainer() { return new ContainerHandleVirtual(getName()); }
        public InputStream getResourceAsStream(String name) { return LOADER.getResourceAsStream(name); }
        @Deprecated
        public URL[] getClassPath() { return new URL[0]; }
        public Class<?> findClass(String name) throws ClassNotFoundException { return Class.forName(name, true, LOADER); }
        public Class<?> findClass(String name, boolean init) throws ClassNotFoundException { return Class.forName(name, init, LOADER); }
        public Class<?> findAgentClass(String name, boolean init) throws ClassNotFoundException { return Class.forName(name, init, LOADER); }
        public ClassNode getClassNode(String name) throws ClassNotFoundException, IOException { return getClassNode(name, true); }
        public ClassNode getClassNode(String name, boolean runTransformers) throws ClassNotFoundException, IOException {
            try (InputStream in = LOADER.getResourceAsStream(name.replace('.', '/') + ".class")) {
                if (in == null) throw new ClassNotFoundException(name);
                ClassNode node = new ClassNode();
                new ClassReader(in).accept(node, ClassReader.EXPAND_FRAMES);
                return node;
            }
        }
    }

    /** Tells Mixin the side: this host is the client (with its integrated server), so "client" mixins apply. */
    public static class Agent extends MixinPlatformAgentAbstract implements IMixinPlatformServiceAgent {
        public void init() {}
        public String getSideName() { return "CLIENT"; }
        public Collection<IContainerHandle> getMixinContainers() { return null; }
    }

    /** Mixin's global properties, in a map. */
    public static class Properties implements IGlobalPropertyService {
        record Key(String name) implements IPropertyKey {}
        private final Map<IPropertyKey, Object> map = new ConcurrentHashMap<>();
        public IPropertyKey resolveKey(String name) { return new Key(name); }
        @SuppressWarnings("unchecked")
        public <T> T getProperty(IPropertyKey key) { return (T) map.get(key); }
        public void setProperty(IPropertyKey key, Object value) {
            if (value == null) map.remove(key); else map.put(key, value);
        }
        @SuppressWarnings("unchecked")
        public <T> T getProperty(IPropertyKey key, T dflt) { return (T) map.getOrDefault(key, dflt); }
        public String getPropertyString(IPropertyKey key, String dflt) {
            Object v = map.get(key);
            return v == null ? dflt : v.toString();
        }
    }
}
