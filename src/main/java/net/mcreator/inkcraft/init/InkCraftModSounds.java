/*
 * Creates ten variable-range sound events in the ink_craft namespace and keeps each in a public
 * static field for other code to play. load fills the fields by passing each new event through
 * register, which adds it to the built-in sound event registry under the same path. The fields
 * hold null until load has run, so code that reads one earlier gets null instead of a sound.
 */
package net.mcreator.inkcraft.init;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.Identifier;
import net.minecraft.sounds.SoundEvent;

public class InkCraftModSounds {
   public static SoundEvent SHOOT;
   public static SoundEvent INKLINGAMBIENT;
   public static SoundEvent INKLINGHURT;
   public static SoundEvent INKLINGDEATH;
   public static SoundEvent EIGHT_LEGGED_ADVANCE;
   public static SoundEvent SPLATTACK;
   public static SoundEvent CALAMARI_INKANTATION;
   public static SoundEvent MARITIME_MEMORY;
   public static SoundEvent TRANSFORM_TO_SQUID;
   public static SoundEvent TRANSFORM_TO_HUMAN;

   /**
    * Call this during mod initialisation, while the built-in registries still accept new entries.
    */
   public static void load() {
      // The event's own location and the key register builds from the name share namespace and
      // path, so both read ink_craft:shoot. Keep the two strings equal when adding a sound.
      SHOOT = register("shoot", SoundEvent.createVariableRangeEvent(Identifier.fromNamespaceAndPath("ink_craft", "shoot")));
      INKLINGAMBIENT = register("inklingambient", SoundEvent.createVariableRangeEvent(Identifier.fromNamespaceAndPath("ink_craft", "inklingambient")));
      INKLINGHURT = register("inklinghurt", SoundEvent.createVariableRangeEvent(Identifier.fromNamespaceAndPath("ink_craft", "inklinghurt")));
      INKLINGDEATH = register("inklingdeath", SoundEvent.createVariableRangeEvent(Identifier.fromNamespaceAndPath("ink_craft", "inklingdeath")));
      EIGHT_LEGGED_ADVANCE = register("eight_legged_advance", SoundEvent.createVariableRangeEvent(Identifier.fromNamespaceAndPath("ink_craft", "eight_legged_advance")));
      SPLATTACK = register("splattack", SoundEvent.createVariableRangeEvent(Identifier.fromNamespaceAndPath("ink_craft", "splattack")));
      CALAMARI_INKANTATION = register("calamari_inkantation", SoundEvent.createVariableRangeEvent(Identifier.fromNamespaceAndPath("ink_craft", "calamari_inkantation")));
      MARITIME_MEMORY = register("maritime_memory", SoundEvent.createVariableRangeEvent(Identifier.fromNamespaceAndPath("ink_craft", "maritime_memory")));
      TRANSFORM_TO_SQUID = register("transform_to_squid", SoundEvent.createVariableRangeEvent(Identifier.fromNamespaceAndPath("ink_craft", "transform_to_squid")));
      TRANSFORM_TO_HUMAN = register("transform_to_human", SoundEvent.createVariableRangeEvent(Identifier.fromNamespaceAndPath("ink_craft", "transform_to_human")));
   }

   /**
    * The namespace is fixed here, so callers pass only the path. It returns the element it was
    * given, which lets load assign the result straight to its field.
    */
   private static SoundEvent register(String registryname, SoundEvent element) {
      return Registry.register(BuiltInRegistries.SOUND_EVENT, Identifier.fromNamespaceAndPath("ink_craft", registryname), element);
   }
}
