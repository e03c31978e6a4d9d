package com.app.recyclerviewutils.models;

/**
 * Item of a list whose rows come in several view types.
 */
public interface ViewTypeModel {
}
