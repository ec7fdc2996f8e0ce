/*
 * Builds a level layout as a suspendable task whose final mode field fixes its job: mode 0 only
 * reports whether its level is positive, and mode 1 computes the layout. Mode 1 first makes an i21
 * holding a grid, a gate count and a shortest and longest path length. Levels below 85 read these
 * from the last f60.a entry starting at or before the level; higher levels use a formula. It then
 * runs seeded attempts, each growing random paths on a fresh je3 context and placing one gate per
 * round. The best attempt is returned as a c21 with rebuilt settings, the gates and their te.a
 * numbers.
 */
package unnamed;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.enums.EnumEntries;
import kotlin.jvm.functions.Function2;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.ListIterator;
import java.util.Set;

public final class LevelLayoutTask extends SuspendLambda implements Function2<Object, Object, Object> {
    @Override
    public final Object invoke(Object object, Object completion) {
        // invoke always goes through create, so the receiving task never runs itself; a fresh
        // instance with the argument bound runs invokeSuspend with Unit.INSTANCE.
        int currentMode = mode;
        Unit unit = Unit.INSTANCE;
        switch (currentMode) {
            case 0:
                // Mode 0 expects a Number and unboxes it; create stores it as the new task's
                // level.
                return ((LevelLayoutTask)this.create(Integer.valueOf(((Number)object).intValue()), (Continuation)completion)).invokeSuspend(unit);
            default:
                // create ignores this TaskScope argument in mode 1 and copies this task's level.
                return ((LevelLayoutTask)this.create((TaskScope)object, (Continuation)completion)).invokeSuspend(unit);
        }
    }

    /**
     * Set by create in mode 0 and by the constructor in mode 1; invokeSuspend reads it once per
     * run.
     */
    public int level;
    public final int mode;

    @Override
    public final Object invokeSuspend(Object object) {
        switch (mode) {
            case 0:
                // level is read before dv0.C(object) is called; 1 and above give true, 0 and
                // negatives false.
                int i = level;
                dv0.C(object);
                return (i > 0);

            default: {
                dv0.C(object);
                int currentLevel = level;
                List<e60> levelTiers = f60.a;
                // Levels 1 to 84 use the list entries, 85 and above the formula; 0 and negatives
                // fall through to jj0.f at the end.
                if (currentLevel >= 1) {
                    i21 gameSettings;
                    if (currentLevel < 85) {
                        // last tier whose first level is not above the current level
                        List<e60> tiers = f60.a;
                        ListIterator<e60> tierIterator = tiers.listIterator(tiers.size());
                        e60 tier;
                        int firstLevel;
                        do {
                            // Running out of entries means the first one starts above this level;
                            // he.f gets the message and null is returned.
                            if (!tierIterator.hasPrevious()) {
                                he.f("List contains no element matching the predicate.");
                                return null;
                            }
                            tier = tierIterator.previous();
                            firstLevel = tier.a;
                        } while (currentLevel < firstLevel);

                        int maxGates = tier.e;
                        int minGates = tier.d;
                        int levelOffset = currentLevel - firstLevel;
                        int lastOffset = tier.h - 1;
                        // Interpolates linearly from d to e over the entry's h levels, with the
                        // offset capped at h - 1 and the divisor at least 1. For d=3, e=7, h=5,
                        // two levels past the start gives (7-3)*2/4+3 = 5, four or more past gives
                        // 7, and h=1 always gives d.
                        int gateCount = (maxGates - minGates) * (levelOffset > lastOffset ? lastOffset : levelOffset) / (lastOffset < 1 ? 1 : lastOffset) + minGates;
                        // SplitMix64 finalizer over the level number, reduced to a jitter of -1, 0 or +1
                        long seedMix = (currentLevel ^ 0x5eed1a77L) + -7046029254386353131L;
                        long scrambled = (seedMix ^ seedMix >>> 30) * -4658895280553007687L;
                        long finalMix = (scrambled ^ scrambled >>> 27) * -7723592293110705685L;
                        // The >>> 1 clears the sign bit so % 3 yields 0..2, never a negative
                        // remainder; the jittered count then goes to lr5.m with d and e.
                        int gates = lr5.m((int) (((finalMix ^ finalMix >>> 31) >>> 1) % 3L) - 1 + gateCount, minGates, maxGates);
                        // f and g become the i21 fields read back later as d and e, the range a
                        // path's target length is drawn from.
                        gameSettings = new i21(currentLevel, new Board(tier.b, tier.c), gates, tier.f, tier.g);
                    } else {
                        // Each 6 levels past 84 add one gate: level 85 gives extraLevels 0 and a
                        // count of 13 to 15 after jitter, level 91 gives 14 to 16; this count is
                        // not clamped.
                        int extraLevels = (currentLevel - 85) / 6;
                        // SplitMix64 finalizer over the level number, reduced to a jitter of -1, 0 or +1
                        long seedMix = (currentLevel ^ 0x5eed1a77L) + -7046029254386353131L;
                        long scrambled = (seedMix ^ seedMix >>> 30) * -4658895280553007687L;
                        long finalMix = (scrambled ^ scrambled >>> 27) * -7723592293110705685L;
                        int gateCount = (int) (((finalMix ^ finalMix >>> 31) >>> 1) % 3L) - 1 + (extraLevels + 14);
                        // Longest length starts at 8, grows by 1 every 72 levels and stops at 12,
                        // reached at extraLevels 48, level 373; the shortest is fixed at 3 below.
                        int maxLength = extraLevels / 12 + 8;
                        if (maxLength > 12) {
                            maxLength = 12;
                        }
                        double gates = gateCount;
                        // Mean of the fixed shortest length 3 and maxLength, 5.5 when maxLength is
                        // 8.
                        double averageLength = (maxLength + 3) / 2.0;
                        // First cell budget allows 2.5 spare cells per gate: 14 gates at 5.5 gives
                        // ceil(8.0 * 14) = 112, which f60.a(int) turns into a pj.
                        Board gridSize = f60.a((int) Math.ceil((averageLength + 2.5) * gates));
                        // Eight fixed passes recompute the budget from the current grid's b, spare
                        // being b/5 - 1.5 but never under 2.5, so a larger b asks for more cells;
                        // no pass exits early.
                        for (int pass = 0; pass < 8; pass++) {
                            double spare = Math.max(2.5, gridSize.rows / 5.0 - 1.5);
                            List<e60> tiers = f60.a;
                            Board resized = f60.a((int) Math.ceil((spare + averageLength) * gates));
                            if (!resized.equals(gridSize)) {
                                gridSize = resized;
                            }
                        }
                        gameSettings = new i21(currentLevel, gridSize, gateCount, 3, maxLength);
                    }
                    // The seed depends only on the level, and all attempts draw from this one pu
                    // in turn, so each attempt's draws follow on from the previous attempt's.
                    long seed = currentLevel ^ 0x7a9c3e51L;
                    pu gameRandom = new pu();
                    gameRandom.a = seed;
                    // Holds the solvable count of the kept attempt; MAX_VALUE applies only until
                    // one is kept.
                    int bestScore = Integer.MAX_VALUE;
                    int attempts = 0;
                    ArrayList bestSolution = null;
                    while (true) {
                        int totalGatesForPuzzle = gameSettings.c;
                        Board gridSize = gameSettings.b;
                        // Stops after at least 8 attempts once either 40 have run or the kept
                        // attempt placed every planned gate; with c = 14, an attempt placing 14
                        // gates within the first 8 ends the loop after attempt 8.
                        if (attempts >= 8 && (attempts >= 40 || (bestSolution != null ? bestSolution.size() : 0) >= totalGatesForPuzzle)) {
                            // Stays null only if every attempt placed no gate, as an empty attempt
                            // is never kept.
                            if (bestSolution == null) {
                                String message = vx.g(currentLevel, "could not lay out level ").toString();
                                throw new IllegalStateException(message);
                            }
                            List orderedGates = eq.y0(bestSolution);
                            int size = orderedGates.size();
                            int settingsLevel = gameSettings.a;
                            int minLength = gameSettings.d;
                            int maxLength = gameSettings.e;
                            // Rebuilt with the number of gates actually placed, which is below c
                            // when rounds found no candidate.
                            i21 finalSettings = new i21(settingsLevel, gridSize, size, minLength, maxLength);
                            ArrayList gateIndices = new ArrayList<>(CollectionUtil.sizeHint(orderedGates));
                            Iterator gateIterator = orderedGates.iterator();
                            while (gateIterator.hasNext()) {
                                // te.a is the round number a gate was made in, not its list
                                // position, so rounds that placed nothing leave gaps.
                                gateIndices.add(Integer.valueOf(((Piece) gateIterator.next()).id));
                            }
                            return new c21(finalSettings, orderedGates, gateIndices);
                        }
                        attempts++;
                        // Each attempt starts empty: b holds placed gates, c occupied cells, d a
                        // Boolean per gate, e an Integer count per gate, f a map from cell to gate
                        // indices; b, d and e grow together so an index fits all three.
                        je3 gameContext = new je3();
                        gameContext.a = gridSize;
                        gameContext.b = new ArrayList<>();
                        gameContext.c = new LinkedHashSet<>();
                        gameContext.d = new ArrayList<>();
                        gameContext.e = new ArrayList<>();
                        gameContext.f = new LinkedHashMap<>();
                        Board contextGrid = (Board)gameContext.a;
                        ArrayList plannedGates = (ArrayList)gameContext.b;
                        LinkedHashSet occupiedCells = (LinkedHashSet)gameContext.c;

                        // One round per planned gate, numbered c - 1 down to 0; a round with no
                        // candidate places nothing.
                        for (int gatesRemaining = totalGatesForPuzzle - 1; -1 < gatesRemaining; gatesRemaining--) {
                            oj spawnDomain = new oj(gridSize, null);
                            n22 snakeDomain = new n22(spawnDomain, 0);
                            o pathDomain = new o(gameContext, 17);
                            // The kn cells a path may start from; when empty this round yields no
                            // candidate.
                            List rootSnakePath = m22.k0(new a50(snakeDomain, pathDomain, 1));
                            Piece candidate;
                            if (!rootSnakePath.isEmpty()) {
                                ArrayList explorationStack = new ArrayList<>();
                                // At least 60 steps, else the grid's a * b, so a=8, b=10 gives 80;
                                // the round also stops once 6 candidates are found.
                                int stepLimit = Math.max(60, gridSize.columns * gridSize.rows);
                                for (int stepsTaken = 0; stepsTaken < stepLimit && explorationStack.size() < 6; stepsTaken++) {
                                    int maxLength = gameSettings.e;
                                    int minLength = gameSettings.d;
                                    int targetSnakeCellCount = gameRandom.a(maxLength - minLength + 1) + minLength;
                                    ArrayList path = da5.K(new Cell[]{(Cell) rootSnakePath.get(gameRandom.a(rootSnakePath.size()))});
                                    EnumEntries directions;
                                    // grow the path cell by cell into free neighbouring cells
                                    while (true) {
                                        int length = path.size();
                                        // Assigned before the length test so it is set even when
                                        // the loop ends at once; the one-cell case below needs it.
                                        directions = Direction.entries;
                                        if (length >= targetSnakeCellCount) {
                                            break;
                                        }
                                        ArrayList neighbours = new ArrayList<>(CollectionUtil.sizeHint(directions));
                                        for (Direction direction : (Iterable<Direction>) directions) {
                                            Cell head = (Cell)ListUtil.last(path);
                                            neighbours.add(new Cell(direction.dx + head.column, direction.dy + head.row));
                                        }
                                        ArrayList availableNeighbors = new ArrayList<>();
                                        int neighbourCount = neighbours.size();
                                        int neighbourIndex = 0;
                                        while (neighbourIndex < neighbourCount) {
                                            Object neighbour = neighbours.get(neighbourIndex);
                                            neighbourIndex++;
                                            Cell cell = (Cell) neighbour;
                                            // A neighbour must pass gridSize.a and be neither in
                                            // occupiedCells nor already on this path.
                                            if (gridSize.contains(cell) && !occupiedCells.contains(cell) && !path.contains(cell)) {
                                                availableNeighbors.add(neighbour);
                                            }
                                        }
                                        if (availableNeighbors.isEmpty()) {
                                            break;
                                        }
                                        path.add(availableNeighbors.get(gameRandom.a(availableNeighbors.size())));
                                    }
                                    // Growth may stop early at a dead end; paths shorter than d
                                    // are dropped, yet the step still counts toward stepLimit.
                                    if (path.size() < minLength) {
                                        path = null;
                                    }
                                    if (path != null) {
                                        // try the path in both directions, in random order
                                        candidateLoop:
                                        for (Iterator orderIterator = (gameRandom.a(2) == 0
                                                ? da5.J(new List[]{path, eq.y0(path)})
                                                : da5.J(new List[]{eq.y0(path), path})).iterator(); orderIterator.hasNext();) {
                                            List candidatePath = (List) orderIterator.next();
                                            Direction inputDirection;
                                            // Direction comes from the last two cells of this
                                            // orientation; a null from bm.d ends the whole task
                                            // with null after he.k.
                                            if (candidatePath.size() >= 2) {
                                                Cell previous = (Cell) candidatePath.get(candidatePath.size() - 2);
                                                Cell currentHead = (Cell)ListUtil.last(candidatePath);
                                                inputDirection = bm.d(previous, currentHead);
                                                if (inputDirection == null) {
                                                    he.k("Required value was null.");
                                                    return null;
                                                }
                                            } else {
                                                // Reached only when d is 1 or less, since shorter
                                                // paths were dropped; a direction is drawn at
                                                // random.
                                                inputDirection = (Direction)directions.get(gameRandom.a(directions.size()));
                                            }

                                            Piece attemptCandidate = new Piece(gatesRemaining, candidatePath, inputDirection);
                                            // The orientation is skipped if any cell gameContext.d
                                            // lists for it is already occupied.
                                            f41 cells = gameContext.d(attemptCandidate);
                                            if (cells == null || !cells.isEmpty()) {
                                                ListIterator cellIterator = cells.listIterator(0);
                                                while (cellIterator.hasNext()) {
                                                    if (occupiedCells.contains((Cell) cellIterator.next())) {
                                                        continue candidateLoop;
                                                    }
                                                }
                                            }
                                            List singleCandidateList = da5.I(attemptCandidate);
                                            // Kept only if an e24 over this single gate returns
                                            // non-null from k; the break keeps at most one
                                            // orientation per step.
                                            if (new e24(contextGrid, singleCandidateList).k(attemptCandidate) != null) {
                                                explorationStack.add(attemptCandidate);
                                                break;
                                            }
                                        }
                                    }
                                }

                                // The candidate with the largest gameContext.e wins; the strict
                                // comparison keeps the earliest on ties.
                                if (!explorationStack.isEmpty()) {
                                    Iterator explorationIterator = explorationStack.iterator();
                                    if (!explorationIterator.hasNext()) {
                                        jj0.m();
                                        return null;
                                    }
                                    Object best = explorationIterator.next();
                                    if (explorationIterator.hasNext()) {
                                        int bestToCell = gameContext.e((Piece)best);
                                        do {
                                            Object other = explorationIterator.next();
                                            int toCell = gameContext.e((Piece)other);
                                            if (bestToCell < toCell) {
                                                best = other;
                                                bestToCell = toCell;
                                            }
                                        } while (explorationIterator.hasNext());
                                    }
                                    candidate = (Piece)best;
                                } else {
                                    candidate = null;
                                }
                            } else {
                                candidate = null;
                            }

                            if (candidate != null) {
                                // Before placing, each earlier gate whose f entry lists a cell of
                                // the new path gains 1 per such cell; db0.a is iterated when a
                                // cell has no entry.
                                ArrayList counts = (ArrayList)gameContext.e;
                                LinkedHashMap revealMap = (LinkedHashMap)gameContext.f;
                                List cells = candidate.cells;

                                for (Cell step : (List<Cell>) cells) {
                                    List coveringGates = (List) revealMap.get(step);
                                    if (coveringGates == null) {
                                        coveringGates = db0.a;
                                    }
                                    for (Number number : (List<Number>) coveringGates) {
                                        int idx = number.intValue();
                                        counts.set(idx, ((Number) counts.get(idx)).intValue() + 1);
                                    }
                                }

                                // index is the list position used as key in counts, the d flags
                                // and revealMap, unlike te.a.
                                int index = plannedGates.size();
                                plannedGates.add(candidate);
                                jq.k0(cells, occupiedCells);
                                // Called only after the candidate is added to plannedGates and its
                                // cells passed to jq.k0.
                                f41 fittedCells = gameContext.d(candidate);
                                Set memberOfPath = eq.H0(cells);
                                ArrayList solvableFlags = (ArrayList)gameContext.d;
                                List solverList = da5.I(candidate);
                                solvableFlags.add(Boolean.valueOf(new e24(contextGrid, solverList).k(candidate) != null));
                                int cellsInOtherGatesCount;
                                if (fittedCells == null || !fittedCells.isEmpty()) {
                                    ListIterator fittedIterator = fittedCells.listIterator(0);
                                    cellsInOtherGatesCount = 0;
                                    while (fittedIterator.hasNext()) {
                                        Cell fittedCell = (Cell) fittedIterator.next();
                                        // Counts listed cells that are occupied but not on this
                                        // gate's own path; the ++ < 0 test throws if the int
                                        // wraps.
                                        if (occupiedCells.contains(fittedCell) && !memberOfPath.contains(fittedCell) && ++cellsInOtherGatesCount < 0) {
                                            throw new ArithmeticException("Count overflow has happened.");
                                        }
                                    }
                                } else {
                                    cellsInOtherGatesCount = 0;
                                }
                                // Appended at position index, keeping counts parallel to
                                // plannedGates.
                                counts.add(Integer.valueOf(cellsInOtherGatesCount));
                                // Each listed cell records index, so a later gate whose path
                                // covers it adds 1 to this gate's count.
                                ListIterator revealIterator = fittedCells.listIterator(0);
                                while (revealIterator.hasNext()) {
                                    Cell fittedCell = (Cell)revealIterator.next();
                                    Object gateIndices = revealMap.get(fittedCell);
                                    if (gateIndices == null) {
                                        gateIndices = new ArrayList<>();
                                        revealMap.put(fittedCell, gateIndices);
                                    }
                                    ((Collection)gateIndices).add(index);
                                }
                            }
                        }

                        int previousBest = bestScore;
                        // One e24 over the whole attempt; the score is how many gates get a
                        // non-null k.
                        e24 solver = new e24(gridSize, plannedGates);
                        ArrayList solvableGates = new ArrayList<>();
                        int plannedCount = plannedGates.size();
                        int gateIndex = 0;
                        while (gateIndex < plannedCount) {
                            Object gate = plannedGates.get(gateIndex);
                            gateIndex++;
                            if (solver.k((Piece) gate) != null) {
                                solvableGates.add(gate);
                            }
                        }
                        bestScore = solvableGates.size();
                        // Kept when it placed more gates, or as many with a lower solvable count;
                        // else bestScore is restored. Kept 12 with 5 solvable: 12 with 4 replaces
                        // it, 12 with 5 does not, 13 always does.
                        if (plannedGates.size() <= (bestSolution != null ? bestSolution.size() : 0)
                                && (bestSolution == null || plannedGates.size() != bestSolution.size() || bestScore >= previousBest)) {
                            bestScore = previousBest;
                            continue;
                        }
                        bestSolution = plannedGates;
                    }
                }
                // Reached only for levels below 1.
                jj0.f(vx.g(currentLevel, "levels are 1-based, was "));
                return null;
            }
        }
    }

    @Override
    public final Continuation create(Object object, Continuation continuation) {
        switch (mode) {
            case 0:
                // level is set after construction, since the mode 0 constructor leaves it 0.
                LevelLayoutTask task = new LevelLayoutTask(2, continuation, 0);
                task.level = ((Number)object).intValue();
                return task;
            default:
                // Copies the current level and ignores the argument.
                return new LevelLayoutTask(level, continuation, 1);
        }
    }

    public LevelLayoutTask(int i, Continuation continuation, int mode) {
        // Mode 1 always passes 2 to super and keeps i as level; mode 0 passes i, which create sets
        // to 2.
        super(mode == 1 ? 2 : i, continuation);
        this.mode = mode;
        if (mode == 1) {
            this.level = i;
        }
    }
}
