/*
 * A JsonPath step that selects array elements, either by a list of explicit indexes or by a from,
 * to or between slice. evaluate first checks through the context's JSON provider that the model is
 * an array, then routes to the index or slice path. Each selected position goes to the inherited
 * handleArrayIndex, which carries the evaluation on. A null or non-array model throws
 * PathNotFoundException only when the upstream path is definite; otherwise the token yields
 * nothing. Index tokens report themselves definite only when they hold a single index.
 */
package com.jayway.jsonpath.internal.path;

import app.util.expr.ExpressionHelper;

import com.jayway.jsonpath.PathNotFoundException;
import com.jayway.jsonpath.internal.PathRef;

import logging.core.Logger2;
import logging.core.LoggerProvider;

public class ArrayPathToken
        extends PathToken {
    /**
     * Used only for debug traces of the resolved slice bounds.
     */
    public static final Logger2 logger = LoggerProvider.getLogger(ArrayPathToken.class);

    /**
     * Each constructor sets the other operation to null, so the methods branch on which one is
     * set.
     */
    public final ArrayIndexOperation arrayIndexOperation;
    public final ArraySliceOperation arraySliceOperation;

    public ArrayPathToken(ArrayIndexOperation arrayIndexOperation) {
        this.arrayIndexOperation = arrayIndexOperation;
        this.arraySliceOperation = null;
    }

    public ArrayPathToken(ArraySliceOperation arraySliceOperation) {
        this.arraySliceOperation = arraySliceOperation;
        this.arrayIndexOperation = null;
    }

    /**
     * Returns true only for an array; a null or non-array model throws when upstream is definite,
     * because such a path promised a single value, and otherwise returns false so the branch is
     * skipped.
     */
    public boolean checkArrayModel(String currentPath, Object model, EvaluationContextImpl ctx) {
        if (model == null) {
            if (isUpstreamDefinite()) {
                throw new PathNotFoundException(ExpressionHelper.concat3("The path ", currentPath, " is null"));
            }
            return false;
        } else if (!ctx.jsonProvider().isArray(model)) {
            if (isUpstreamDefinite()) {
                throw new PathNotFoundException(String.format("Filter: %s can only be applied to arrays. Current context is: %s", toString(), model));
            }
            return false;
        }
        return true;
    }

    @Override
    public void evaluate(String currentPath, PathRef parent, Object model, EvaluationContextImpl ctx) {

        // Each evaluate method repeats this check, so it stays valid when called directly.
        if (!checkArrayModel(currentPath, model, ctx)) {
            return;
        }
        if (arraySliceOperation != null) {
            evaluateSliceOperation(currentPath, parent, model, ctx);
        } else {
            evaluateIndexOperation(currentPath, parent, model, ctx);
        }
    }

    public void evaluateIndexOperation(String currentPath, PathRef parent, Object model, EvaluationContextImpl ctx) {
        if (!checkArrayModel(currentPath, model, ctx)) {
            return;
        }
        // handleArrayIndex is called once per listed index, in list order and duplicates included.
        if (arrayIndexOperation.isSingleIndexOperation()) {
            handleArrayIndex(arrayIndexOperation.indexes().get(0), currentPath, model, ctx);
        } else {
            for (Integer index : arrayIndexOperation.indexes()) {
                handleArrayIndex(index, currentPath, model, ctx);
            }
        }
    }

    public void evaluateSliceOperation(String currentPath, PathRef parent, Object model, EvaluationContextImpl ctx) {
        if (!checkArrayModel(currentPath, model, ctx)) {
            return;
        }

        // Dispatch on the slice operation's position in its enum
        switch (arraySliceOperation.operation().ordinal()) {
            // The case numbers follow the enum's declaration order, so reordering its constants
            // changes which slice runs; any ordinal past 2 selects nothing.
            case 0:
                sliceFrom(arraySliceOperation, currentPath, parent, model, ctx);
                break;
            case 1:
                sliceTo(arraySliceOperation, currentPath, parent, model, ctx);
                break;
            case 2:
                sliceBetween(arraySliceOperation, currentPath, parent, model, ctx);
                break;
        }
    }

    @Override
    public String getPathFragment() {
        if (arrayIndexOperation != null) {
            return arrayIndexOperation.toString();
        } else {
            return arraySliceOperation.toString();
        }
    }

    @Override
    public boolean isTokenDefinite() {
        // A single index yields at most one value; a list such as [0,2] can yield several, so it
        // is indefinite.
        if (arrayIndexOperation != null) {
            return arrayIndexOperation.isSingleIndexOperation();
        }
        return false; //slice is alwyas indefinite
    }

    /**
     * Clips only the upper bound to the length: with length 5, from 1 and to 10, to becomes 5 and
     * indexes 1 to 4 are visited; when from is not below to, nothing is visited.
     */
    public void sliceBetween(ArraySliceOperation arraySliceOperation, String currentPath, PathRef parent, Object model, EvaluationContextImpl ctx) {
        int length = ctx.jsonProvider().length(model);
        int from = arraySliceOperation.from();
        int to = Math.min(length, arraySliceOperation.to());

        if (from < to && length != 0) {
            logger.debug("Slice between indexes on array with length: {}. From index: {} to: {}. Input: {}", length, from, to, toString());
            for (int i = from; i < to; i++) {
                handleArrayIndex(i, currentPath, model, ctx);
            }
        }
    }

    /**
     * A negative from counts back from the end, then clamps at 0: with length 5, -2 becomes 3 and
     * visits 3 and 4, -9 clamps to 0 and visits all, and 7 visits none; the debug line is logged
     * even when nothing is selected.
     */
    public void sliceFrom(ArraySliceOperation arraySliceOperation, String currentPath, PathRef parent, Object model, EvaluationContextImpl ctx) {
        int length = ctx.jsonProvider().length(model);
        int from = arraySliceOperation.from();
        if (from < 0) {
            from = from + length;
        }
        from = Math.max(0, from);

        logger.debug("Slice from index on array with length: {}. From index: {} to: {}. Input: {}", length, from, length - 1, toString());
        if (length != 0 && from < length) {
            for (int i = from; i < length; i++) {
                handleArrayIndex(i, currentPath, model, ctx);
            }
        }
    }

    /**
     * Returns before logging on an empty array; a negative to counts from the end: with length 5,
     * -1 gives 0 to 3, 9 clamps to 5 and visits all, and -7 becomes -2, so nothing is visited.
     */
    public void sliceTo(ArraySliceOperation arraySliceOperation, String currentPath, PathRef parent, Object model, EvaluationContextImpl ctx) {
        int length = ctx.jsonProvider().length(model);
        if (length == 0) {
            return;
        }
        int to = arraySliceOperation.to();
        if (to < 0) {
            to = to + length;
        }
        to = Math.min(length, to);
        logger.debug("Slice to index on array with length: {}. From index: 0 " + "to: {}. Input: {}", length, to, toString());
        for (int i = 0; i < to; i++) {
            handleArrayIndex(i, currentPath, model, ctx);
        }
    }


}
