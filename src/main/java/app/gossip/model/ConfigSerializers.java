package app.gossip.model;

import app.serialization.KSerializer;

import org.jetbrains.annotations.NotNull;

public final class ConfigSerializers {
   /**
    * Returns the shared GossipResultsSerializer instance for this model type.
    */
   @NotNull
   public final KSerializer serializer() {
      return GossipResultsSerializer.INSTANCE;
   }
}
