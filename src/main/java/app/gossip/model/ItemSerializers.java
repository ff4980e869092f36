package app.gossip.model;

import app.serialization.KSerializer;

import org.jetbrains.annotations.NotNull;

public final class ItemSerializers {
   /**
    * Returns the shared GossipResultsItemSerializer instance for this model type.
    */
   @NotNull
   public final KSerializer serializer() {
      return GossipResultsItemSerializer.INSTANCE;
   }
}
