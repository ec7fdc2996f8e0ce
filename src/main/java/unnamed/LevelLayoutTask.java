/*
 * Builds a level layout as a suspendable task whose final mode field fixes its job: mode 0 only
 * reports whether its level is positive, and mode 1 computes the layout. Mode 1 first makes a
 * LevelSettings holding a grid, a gate count and a shortest and longest path length. Levels below
 * 85 read these from the last LevelTable.TIERS entry starting at or before the level; higher levels
 * use a formula. It then runs seeded attempts, each growing random paths on a fresh LayoutAttempt
 * and placing one gate per round. The best attempt is returned as a LevelLayout with rebuilt settings,
 * the gates and their Piece.id numbers.
 */
package unnamed;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.enums.EnumEntries;
import kotlin.jvm.functions.Function2;
import kotlin.ranges.RangesKt;
import kotlin.sequences.Sequence;
import kotlin.sequences.SequencesKt;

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
                // level is read before ResultKt.throwOnFailure(object) is called; 1 and above give
                // true, 0 and negatives false.
                int i = level;
                ResultKt.throwOnFailure(object);
                return (i > 0);

            default: {
                ResultKt.throwOnFailure(object);
                int currentLevel = level;
                // Levels 1 to 84 use the list entries, 85 and above the formula; 0 and negatives
                // fall through to Checks.illegalState at the end.
                if (currentLevel >= 1) {
                    LevelSettings gameSettings;
                    if (currentLevel < 85) {
                        // last tier whose first level is not above the current level
                        List<LevelTier> tiers = LevelTable.TIERS;
                        ListIterator<LevelTier> tierIterator = tiers.listIterator(tiers.size());
                        LevelTier tier;
                        int firstLevel;
                        do {
                            // Running out of entries means the first one starts above this level;
                            // Failures.noSuchElement gets the message and null is returned.
                            if (!tierIterator.hasPrevious()) {
                                Failures.noSuchElement("List contains no element matching the predicate.");
                                return null;
                            }
                            tier = tierIterator.previous();
                            firstLevel = tier.firstLevel;
                        } while (currentLevel < firstLevel);

                        int maxGates = tier.maxPieces;
                        int minGates = tier.minPieces;
                        int levelOffset = currentLevel - firstLevel;
                        int lastOffset = tier.rampLevels - 1;
                        // Interpolates linearly from minPieces to maxPieces over the entry's
                        // rampLevels, with the offset capped at rampLevels - 1 and the divisor at
                        // least 1. For 3 to 7 over 5 levels, two levels past the start gives
                        // (7-3)*2/4+3 = 5, four or more past gives 7, and a ramp of 1 always gives
                        // minPieces.
                        int gateCount = (maxGates - minGates) * (levelOffset > lastOffset ? lastOffset : levelOffset) / (lastOffset < 1 ? 1 : lastOffset) + minGates;
                        // SplitMix64 finalizer over the level number, reduced to a jitter of -1, 0 or +1
                        long seedMix = (currentLevel ^ 0x5eed1a77L) + -7046029254386353131L;
                        long scrambled = (seedMix ^ seedMix >>> 30) * -4658895280553007687L;
                        long finalMix = (scrambled ^ scrambled >>> 27) * -7723592293110705685L;
                        // The >>> 1 clears the sign bit so % 3 yields 0..2, never a negative
                        // remainder; the jittered count then is held within minPieces and maxPieces.
                        int gates = RangesKt.coerceIn((int) (((finalMix ^ finalMix >>> 31) >>> 1) % 3L) - 1 + gateCount, minGates, maxGates);
                        // The tier's minLength and maxLength become the range a path's target
                        // length is drawn from.
                        gameSettings = new LevelSettings(currentLevel, new Board(tier.columns, tier.rows), gates, tier.minLength, tier.maxLength);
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
                        // ceil(8.0 * 14) = 112, which LevelTable.boardFor(int) turns into a Board.
                        Board gridSize = LevelTable.boardFor((int) Math.ceil((averageLength + 2.5) * gates));
                        // Eight fixed passes recompute the budget from the current grid's rows,
                        // spare being rows/5 - 1.5 but never under 2.5, so more rows ask for more
                        // cells; no pass exits early.
                        for (int pass = 0; pass < 8; pass++) {
                            double spare = Math.max(2.5, gridSize.rows / 5.0 - 1.5);
                            Board resized = LevelTable.boardFor((int) Math.ceil((spare + averageLength) * gates));
                            if (!resized.equals(gridSize)) {
                                gridSize = resized;
                            }
                        }
                        gameSettings = new LevelSettings(currentLevel, gridSize, gateCount, 3, maxLength);
                    }
                    // The seed depends only on the level, and all attempts draw from this one
                    // SeededRandom in turn, so each attempt's draws follow on from the previous attempt's.
                    long seed = currentLevel ^ 0x7a9c3e51L;
                    SeededRandom gameRandom = new SeededRandom();
                    gameRandom.state = seed;
                    // Holds the solvable count of the kept attempt; MAX_VALUE applies only until
                    // one is kept.
                    int bestScore = Integer.MAX_VALUE;
                    int attempts = 0;
                    ArrayList bestSolution = null;
                    while (true) {
                        int totalGatesForPuzzle = gameSettings.pieceCount;
                        Board gridSize = gameSettings.board;
                        // Stops after at least 8 attempts once either 40 have run or the kept
                        // attempt placed every planned gate; with pieceCount = 14, an attempt placing 14
                        // gates within the first 8 ends the loop after attempt 8.
                        if (attempts >= 8 && (attempts >= 40 || (bestSolution != null ? bestSolution.size() : 0) >= totalGatesForPuzzle)) {
                            // Stays null only if every attempt placed no gate, as an empty attempt
                            // is never kept.
                            if (bestSolution == null) {
                                String message = "could not lay out level " + currentLevel;
                                throw new IllegalStateException(message);
                            }
                            List orderedGates = CollectionsKt.reversed(bestSolution);
                            int size = orderedGates.size();
                            int settingsLevel = gameSettings.level;
                            int minLength = gameSettings.minLength;
                            int maxLength = gameSettings.maxLength;
                            // Rebuilt with the number of gates actually placed, which is below
                            // pieceCount when rounds found no candidate.
                            LevelSettings finalSettings = new LevelSettings(settingsLevel, gridSize, size, minLength, maxLength);
                            ArrayList gateIndices = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(orderedGates, 10));
                            Iterator gateIterator = orderedGates.iterator();
                            while (gateIterator.hasNext()) {
                                // Piece.id is the round number a gate was made in, not its list
                                // position, so rounds that placed nothing leave gaps.
                                gateIndices.add(Integer.valueOf(((Piece) gateIterator.next()).id));
                            }
                            return new LevelLayout(finalSettings, orderedGates, gateIndices);
                        }
                        attempts++;
                        // Each attempt starts empty: pieces holds placed gates, occupied the occupied
                        // cells, solvable a Boolean per gate, blockedCounts an Integer count per
                        // gate, waysByCell a map from cell to gate indices; pieces, solvable and
                        // blockedCounts grow together so an index fits all three.
                        LayoutAttempt gameContext = new LayoutAttempt();
                        gameContext.board = gridSize;
                        gameContext.pieces = new ArrayList<>();
                        gameContext.occupied = new LinkedHashSet<>();
                        gameContext.solvable = new ArrayList<>();
                        gameContext.blockedCounts = new ArrayList<>();
                        gameContext.waysByCell = new LinkedHashMap<>();
                        Board contextGrid = (Board)gameContext.board;
                        ArrayList plannedGates = (ArrayList)gameContext.pieces;
                        LinkedHashSet occupiedCells = (LinkedHashSet)gameContext.occupied;

                        // One round per planned gate, numbered pieceCount - 1 down to 0; a round with no
                        // candidate places nothing.
                        for (int gatesRemaining = totalGatesForPuzzle - 1; -1 < gatesRemaining; gatesRemaining--) {
                            BoardCellsBody spawnDomain = new BoardCellsBody(gridSize, null);
                            Sequence snakeDomain = SequencesKt.sequence(spawnDomain);
                            FreeCellPredicate pathDomain = new FreeCellPredicate(gameContext, 17);
                            // The free cells a path may start from; when empty this round yields no
                            // candidate.
                            List rootSnakePath = SequencesKt.toList(SequencesKt.filter(snakeDomain, pathDomain));
                            Piece candidate;
                            if (!rootSnakePath.isEmpty()) {
                                ArrayList explorationStack = new ArrayList<>();
                                // At least 60 steps, else the grid's columns * rows, so 8 by 10 gives 80;
                                // the round also stops once 6 candidates are found.
                                int stepLimit = Math.max(60, gridSize.columns * gridSize.rows);
                                for (int stepsTaken = 0; stepsTaken < stepLimit && explorationStack.size() < 6; stepsTaken++) {
                                    int maxLength = gameSettings.maxLength;
                                    int minLength = gameSettings.minLength;
                                    int targetSnakeCellCount = gameRandom.nextInt(maxLength - minLength + 1) + minLength;
                                    ArrayList path = CollectionsKt.arrayListOf(new Cell[]{(Cell) rootSnakePath.get(gameRandom.nextInt(rootSnakePath.size()))});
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
                                        ArrayList neighbours = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(directions, 10));
                                        for (Direction direction : (Iterable<Direction>) directions) {
                                            Cell head = (Cell)CollectionsKt.last(path);
                                            neighbours.add(new Cell(direction.dx + head.column, direction.dy + head.row));
                                        }
                                        ArrayList availableNeighbors = new ArrayList<>();
                                        int neighbourCount = neighbours.size();
                                        int neighbourIndex = 0;
                                        while (neighbourIndex < neighbourCount) {
                                            Object neighbour = neighbours.get(neighbourIndex);
                                            neighbourIndex++;
                                            Cell cell = (Cell) neighbour;
                                            // A neighbour must lie on gridSize and be neither in
                                            // occupiedCells nor already on this path.
                                            if (gridSize.contains(cell) && !occupiedCells.contains(cell) && !path.contains(cell)) {
                                                availableNeighbors.add(neighbour);
                                            }
                                        }
                                        if (availableNeighbors.isEmpty()) {
                                            break;
                                        }
                                        path.add(availableNeighbors.get(gameRandom.nextInt(availableNeighbors.size())));
                                    }
                                    // Growth may stop early at a dead end; paths shorter than
                                    // minLength are dropped, yet the step still counts toward stepLimit.
                                    if (path.size() < minLength) {
                                        path = null;
                                    }
                                    if (path != null) {
                                        // try the path in both directions, in random order
                                        candidateLoop:
                                        for (Iterator orderIterator = (gameRandom.nextInt(2) == 0
                                                ? CollectionsKt.listOf(new List[]{path, CollectionsKt.reversed(path)})
                                                : CollectionsKt.listOf(new List[]{CollectionsKt.reversed(path), path})).iterator(); orderIterator.hasNext();) {
                                            List candidatePath = (List) orderIterator.next();
                                            Direction inputDirection;
                                            // Direction comes from the last two cells of this
                                            // orientation; a null from Directions.between ends the
                                            // whole task with null after Failures.require.
                                            if (candidatePath.size() >= 2) {
                                                Cell previous = (Cell) candidatePath.get(candidatePath.size() - 2);
                                                Cell currentHead = (Cell)CollectionsKt.last(candidatePath);
                                                inputDirection = Directions.between(previous, currentHead);
                                                if (inputDirection == null) {
                                                    Failures.require("Required value was null.");
                                                    return null;
                                                }
                                            } else {
                                                // Reached only when minLength is 1 or less, since shorter
                                                // paths were dropped; a direction is drawn at
                                                // random.
                                                inputDirection = (Direction)directions.get(gameRandom.nextInt(directions.size()));
                                            }

                                            Piece attemptCandidate = new Piece(gatesRemaining, candidatePath, inputDirection);
                                            // The orientation is skipped if any cell
                                            // gameContext.cellsAhead lists for it is already occupied.
                                            CellsAhead cells = gameContext.cellsAhead(attemptCandidate);
                                            if (cells == null || !cells.isEmpty()) {
                                                ListIterator cellIterator = cells.listIterator(0);
                                                while (cellIterator.hasNext()) {
                                                    if (occupiedCells.contains((Cell) cellIterator.next())) {
                                                        continue candidateLoop;
                                                    }
                                                }
                                            }
                                            List singleCandidateList = CollectionsKt.listOf(attemptCandidate);
                                            // Kept only if an ExitChecker over this single gate
                                            // returns a non-null exitMove; the break keeps at most one
                                            // orientation per step.
                                            if (new ExitChecker(contextGrid, singleCandidateList).exitMove(attemptCandidate) != null) {
                                                explorationStack.add(attemptCandidate);
                                                break;
                                            }
                                        }
                                    }
                                }

                                // The candidate with the largest gameContext.blockedWays wins; the
                                // strict comparison keeps the earliest on ties.
                                if (!explorationStack.isEmpty()) {
                                    Iterator explorationIterator = explorationStack.iterator();
                                    if (!explorationIterator.hasNext()) {
                                        Failures.noSuchElement();
                                        return null;
                                    }
                                    Object best = explorationIterator.next();
                                    if (explorationIterator.hasNext()) {
                                        int bestToCell = gameContext.blockedWays((Piece)best);
                                        do {
                                            Object other = explorationIterator.next();
                                            int toCell = gameContext.blockedWays((Piece)other);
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
                                // Before placing, each earlier gate whose waysByCell entry lists a
                                // cell of the new path gains 1 per such cell; an empty list is
                                // iterated when a cell has no entry.
                                ArrayList counts = (ArrayList)gameContext.blockedCounts;
                                LinkedHashMap revealMap = (LinkedHashMap)gameContext.waysByCell;
                                List cells = candidate.cells;

                                for (Cell step : (List<Cell>) cells) {
                                    List coveringGates = (List) revealMap.get(step);
                                    if (coveringGates == null) {
                                        coveringGates = CollectionsKt.emptyList();
                                    }
                                    for (Number number : (List<Number>) coveringGates) {
                                        int idx = number.intValue();
                                        counts.set(idx, ((Number) counts.get(idx)).intValue() + 1);
                                    }
                                }

                                // index is the list position used as key in counts, the solvable
                                // flags and revealMap, unlike Piece.id.
                                int index = plannedGates.size();
                                plannedGates.add(candidate);
                                CollectionsKt.toCollection(cells, occupiedCells);
                                // Called only after the candidate is added to plannedGates and its
                                // cells added to occupiedCells.
                                CellsAhead fittedCells = gameContext.cellsAhead(candidate);
                                Set memberOfPath = CollectionsKt.toSet(cells);
                                ArrayList solvableFlags = (ArrayList)gameContext.solvable;
                                List solverList = CollectionsKt.listOf(candidate);
                                solvableFlags.add(Boolean.valueOf(new ExitChecker(contextGrid, solverList).exitMove(candidate) != null));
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
                        // One ExitChecker over the whole attempt; the score is how many gates get a
                        // non-null exitMove.
                        ExitChecker solver = new ExitChecker(gridSize, plannedGates);
                        ArrayList solvableGates = new ArrayList<>();
                        int plannedCount = plannedGates.size();
                        int gateIndex = 0;
                        while (gateIndex < plannedCount) {
                            Object gate = plannedGates.get(gateIndex);
                            gateIndex++;
                            if (solver.exitMove((Piece) gate) != null) {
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
                Checks.illegalState("levels are 1-based, was " + currentLevel);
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
