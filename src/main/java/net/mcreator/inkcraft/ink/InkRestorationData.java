package net.mcreator.inkcraft.ink;

import com.mojang.datafixers.util.Either;
import com.mojang.serialization.Codec;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.core.BlockPos;
import net.minecraft.resources.Identifier;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.datafix.DataFixTypes;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.saveddata.SavedData;
import net.minecraft.world.level.saveddata.SavedDataType;

/**
 * Per-level record of every painted position. Value is the original block state to restore,
 * {@link #PILE} for a pile placed on air, or {@link #MAN_MADE} for ink that cleanup must keep.
 * Keys are packed BlockPos longs.
 */
public final class InkRestorationData extends SavedData {
    /** Marker for an ink pile placed on air; cleanup restores it to air. */
    public static final String PILE = "pile";

    /** Marker for man-made ink; cleanup skips these entirely. */
    public static final String MAN_MADE = "man_made";

    /**
     * Map keys are strings holding packed BlockPos longs. Either tries BlockState first and falls
     * back to a marker string.
     */
    private static final Codec<InkRestorationData> CODEC = Codec.unboundedMap(
            Codec.STRING,
            Codec.either(BlockState.CODEC, Codec.STRING)
    ).xmap(InkRestorationData::new, data -> data.entries);

    /**
     * Stored per level under ink_craft:painted_blocks, so each dimension keeps its own records.
     */
    public static final SavedDataType<InkRestorationData> TYPE = new SavedDataType<>(
            Identifier.fromNamespaceAndPath("ink_craft", "painted_blocks"),
            InkRestorationData::new,
            CODEC,
            DataFixTypes.LEVEL
    );

    private final Map<String, Either<BlockState, String>> entries;

    public InkRestorationData() {
        this.entries = new HashMap<>();
    }

    private InkRestorationData(Map<String, Either<BlockState, String>> entries) {
        // Copied into a HashMap because the decoded map may be immutable, and put/remove need to
        // change it.
        this.entries = new HashMap<>(entries);
    }

    public static InkRestorationData get(ServerLevel level) {
        return level.getDataStorage().computeIfAbsent(TYPE);
    }

    public Either<BlockState, String> get(BlockPos pos) {
        return entries.get(Long.toString(pos.asLong()));
    }

    public void put(BlockPos pos, Either<BlockState, String> record) {
        entries.put(Long.toString(pos.asLong()), record);
        // Marks the data for saving. Without this the change would not persist.
        setDirty();
    }

    public void remove(BlockPos pos) {
        // Only marks the data dirty when a record was actually removed.
        if (entries.remove(Long.toString(pos.asLong())) != null)
            setDirty();
    }

    /** Copy for iteration, so entries can be removed while cleanup walks them. */
    public Map<String, Either<BlockState, String>> snapshot() {
        return new HashMap<>(entries);
    }
}
