/* Stand-in for AndEngine's IEntity: what modifiers change on the entity they run on. */
package org.andengine.entity;

/**
 * This stub declares only setAlpha, the one call its modifiers make, whereas AndEngine's IEntity
 * declares the whole entity interface.
 */
public interface IEntity {

    void setAlpha(float pAlpha);
}
