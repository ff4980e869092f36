package app.gossip.model;

import app.serialization.KSerializer;

import org.jetbrains.annotations.NotNull;

public final class WidgetSerializers {
   /**
    * Returns the shared GossipResultsItemDisplayDataSerializer instance for this model type.
    */
   @NotNull
   public final KSerializer serializer() {
      return GossipResultsItemDisplayDataSerializer.INSTANCE;
   }
}
