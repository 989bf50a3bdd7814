package com.evvatec.mvpart.meiyidian.mvp.model.entity;

import java.io.Serializable;

/**
 * Row type of the store evaluation list. The screen only declares the list and reads nothing
 * from its rows yet, so the class carries no fields.
 */
public class EvaluatesBean implements Serializable {
}
