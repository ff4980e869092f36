package app.gossip.model;

import app.serialization.KSerializer;

import org.jetbrains.annotations.NotNull;

public final class ItemSerializers {
   /**
    * Returns the shared ItemSerializer instance for this model type.
    */
   @NotNull
   public final KSerializer serializer() {
      return ItemSerializer.INSTANCE;
   }
}
